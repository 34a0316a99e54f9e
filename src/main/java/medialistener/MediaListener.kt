package medialistener

/** Written (it stands nowhere): who hears the taps of the registration's media lists (`MediaController`). */
interface MediaListener {
    fun onMediaDeleteClicked(id: Long)

    fun onMainMediaItemClicked(id: Long)

    fun onMediaItemClicked(id: Long)

    fun onUploadMainClicked()

    fun onUploadClicked()
}
