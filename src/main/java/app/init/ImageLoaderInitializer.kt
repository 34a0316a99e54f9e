package app.init

import A4.M_2
import A4.l_2
import android.content.Context
import timber.log.Timber

fun initialize(context: Context) {
  val client: z4.d_2<z4.a_2.d_2.c_2> =
    O4.a_2(context, u4.a_2.k, z4.a_2.d_2.t, z4.d_2.a_2.c)
  val builder = l_2.a_2<Any?, Any?>()
  builder.b = true
  builder.d = 0
  builder.a = B3.c_2()
  builder.c = arrayOf<y4.d_2>(O4.b_2.a)
  builder.d = 1567
  // The request reads the builder's fields at this point, so every assignment above must run
  // before this call.
  val task = client.b(1, M_2(builder, builder.c, builder.b, builder.d))
  val executor = Z4.k_2.a
  val onSuccess: (Void?) -> Unit = { result -> Timber.a.a("onSuccess: $result") }
  task.e(executor, onSuccess)
  task.c(executor) { }
  task.a(executor) { }
}
