package ir.cyvimex.wallet

import com.airbnb.epoxy.EpoxyModel
import analytics.Tracker
import app.di3.AppComponent
import ir.cyvimex.widget.toolbar.Toolbar
import android.widget.TextView
import section.SectionWrapperViewModel

/** The models of a transaction's section, in order. */
fun SectionWrapperViewModel.models(vararg models: EpoxyModel<*>) = models.forEach(::addModel)

/** The wallet screen's event tracker, on the app's analytics. */
fun AppComponent.tracker(): Tracker = Tracker(getConfig())

/** The toolbar's action view (the balance button), as the wallet screen adds it. */
fun Toolbar.addActionView(view: TextView) = addAction(view)
