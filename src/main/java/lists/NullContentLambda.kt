package lists

/**
 * Written (it stands nowhere): the row content that gives nothing, as `pelnolia/IndexedListMapper`
 * takes it for its kinds other than 0 (which map to no value).
 */
class NullContentLambda
