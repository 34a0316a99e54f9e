package drawing

/** Written (it stands nowhere): a setting of a Paint, as app/paint/PaintConfig implements it. */
interface PaintOption
