package calendar.view

import android.graphics.Color
import kotlin.random.Random

/** Written (it stands nowhere): an opaque colour of random red, green and blue, for debug paints. */
fun randomColor(): Int = Color.rgb(Random.nextInt(256), Random.nextInt(256), Random.nextInt(256))
