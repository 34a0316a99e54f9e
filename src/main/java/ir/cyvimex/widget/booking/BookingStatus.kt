/*
 * Defines every booking state as a closed tree: two top branches, ClosedStatus and UpcomingStatus,
 * split into sealed groups whose leaves are singleton objects. Because the tree is sealed, a when
 * over a BookingStatus can name single leaves or whole groups without an else branch, as
 * BookingStatusView does. Equality and hashing are fixed at the root and depend only on the
 * runtime class.
 */
package ir.cyvimex.widget.booking

sealed class BookingStatus {

   sealed class ClosedStatus : BookingStatus() {
      sealed class RejectedStatus : ClosedStatus() {
         sealed class TimedOutStatus : RejectedStatus() {
            object TimedOutPending : TimedOutStatus()

            object TimedOutHeld : TimedOutStatus()

            object TimedOutReleased : TimedOutStatus()
         }

         object DeclinedStatus : RejectedStatus()

         sealed class ExpiredStatus : RejectedStatus() {
            object ExpiredUnpaid : ExpiredStatus()

            object ExpiredPaid : ExpiredStatus()

            object ExpiredRefunded : ExpiredStatus()
         }

         object FailedStatus : RejectedStatus()

         object EmptyStatus : RejectedStatus()
      }

      sealed class ActiveStatus : ClosedStatus() {
         sealed class ActiveOtherStatus : ActiveStatus() {
            object ActiveOtherA : ActiveOtherStatus()

            object ActiveOtherB : ActiveOtherStatus()

            object ActiveOtherC : ActiveOtherStatus()
         }

         object PendingStatus : ActiveStatus()

         object ConfirmedStatus : ActiveStatus()

         sealed class ActiveStage : ActiveStatus() {
            object ActiveCheckIn : ActiveStage()

            object ActiveCheckInLate : ActiveStage()

            object ActiveCheckInEarly : ActiveStage()
         }

         object ReviewStatus : ActiveStatus()

         object UnpaidStatus : ActiveStatus()

         object PaidStatus : ActiveStatus()
      }

      object CompletedStatus : ClosedStatus()
   }

   sealed class UpcomingStatus : BookingStatus() {
      sealed class ProcessingStatus : UpcomingStatus() {

         /**
          * Grouping lets a single is check cover all three objects, as BookingStatusView does for
          * ProcessingStage, ProcessingOther, UpcomingOther and UpcomingStage.
          */
         sealed class ProcessingStage : ProcessingStatus() {
            object ProcessingHold : ProcessingStage()

            object ProcessingReview : ProcessingStage()

            object ProcessingNew : ProcessingStage()
         }

         object ProcessingPaid : ProcessingStatus()

         object ProcessingUnpaid : ProcessingStatus()
         sealed class ProcessingOther : ProcessingStatus() {
            object ProcessingOtherA : ProcessingOther()

            object ProcessingOtherB : ProcessingOther()

            object ProcessingOtherC : ProcessingOther()
         }

         object ProcessingHeld : ProcessingStatus()

         object ProcessingDone : ProcessingStatus()
         object ProcessingReviewed : ProcessingStatus()
      }

      sealed class UpcomingActive : UpcomingStatus() {
         object UpcomingPaid : UpcomingActive()

         sealed class UpcomingOther : UpcomingActive() {
            object UpcomingOtherA : UpcomingOther()

            object UpcomingOtherB : UpcomingOther()

            object UpcomingOtherC : UpcomingOther()
         }

         object UpcomingWaiting : UpcomingActive()

         sealed class UpcomingStage : UpcomingActive() {
            object UpcomingArrival : UpcomingStage()

            object UpcomingDeparture : UpcomingStage()

            object UpcomingStay : UpcomingStage()
         }

         object UpcomingCheckedOut : UpcomingActive()
      }

      object UpcomingReady : UpcomingStatus()
   }

   // Statuses are equal when they are of the same class
   final override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      // Compares exact runtime classes rather than is-checks, so a group never equals one of its
      // leaves; null gives false because other?.javaClass is null and javaClass never is.
      return javaClass == other?.javaClass
   }

   /**
    * Hashes the class alone to match equals; both are final, so no leaf can redefine this
    * class-only rule.
    */
   final override fun hashCode(): Int {
      return javaClass.hashCode()
   }
}
