package registration

/** The older room registration's link (its builder takes no part yet: the link is the plain string). */
class RoomRegistrationLink {
    class Builder
}
