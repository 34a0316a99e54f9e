package input

/** Written (it stands nowhere): what tells the current input type (`InputType.value`: 1 touch, 2 keyboard). */
interface InputTypeProvider {
    fun currentInputType(): Int
}
