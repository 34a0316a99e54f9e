/*
 * A horizontal LinearLayout with a primary and a secondary OtgButton whose text, loading, enabled
 * state and visibility come from a PairActionStateModel. Construction inflates view_pair_action,
 * reads the theme attribute and inflates the ViewStub for that theme. It then attaches the click
 * listeners and binds the model once. Assigning model later does not refresh the buttons by
 * itself; bindModel must be called afterwards.
 */
package ir.cyvimex.widget.pairaction

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewStub
import android.widget.LinearLayout
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.app.R

class PairActionView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    private val primaryButtonLazy = lazy {
        // The !! throws when the button is first used if the id is not in the inflated hierarchy.
        this@PairActionView.findViewById<OtgButton>(R.id.btnPrimary)!!
    }
    private val btnPrimary get() = primaryButtonLazy.value

    private val secondaryButtonLazy = lazy {
        this@PairActionView.findViewById<OtgButton>(R.id.btnSecondary)!!
    }
    private val btnSecondary get() = secondaryButtonLazy.value

    // region theme properties

    /**
     * Action view theme.
     */
    private var theme: PairActionTheme? = PairActionTheme.Green

    // endregion

    // region model property

    var model: PairActionStateModel? = null

    // endregion

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pair_action, this, true)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        attrs
            ?.let { context.obtainStyledAttributes(it, R.styleable.AppTcPairActionView, 0, 0) }
            ?.also {
                // attribute index 0 is the theme
                theme = it.getInt(0, -1).takeIf { value -> value != -1 }
                    ?.let { value -> PairActionTheme.values().firstOrNull { entry -> entry.value == value } }
                    ?: PairActionTheme.Green
                it.recycle()
            }

        // A running app sets no model here, so the preview is the only case with visible buttons
        // at construction.
        if (isInEditMode) {
            model = PairActionStateModel.DEFAULT
        }

        // region update theme
        when (theme) {
            PairActionTheme.Green -> {
                // findViewById returns null once a stub has been inflated, and ?. then skips the
                // call. Only the chosen theme's stub is inflated.
                findViewById<ViewStub>(R.id.stubGreen)?.inflate()
            }
            PairActionTheme.Pink -> {
                findViewById<ViewStub>(R.id.stubPink)?.inflate()
            }
            else -> {
                throw IllegalArgumentException("must specify view theme from { Theme.Green, Theme.Pink }")


            }
        }
        // endregion

        btnPrimary.setOnClickListener {
            // model is read at click time, not captured, so a newly assigned model's actions run
            // without re-registering the listeners.
            model?.primaryAction?.actionClick?.invoke()
        }
        btnSecondary.setOnClickListener {
            model?.secondaryAction?.actionClick?.invoke()
        }
        // Outside edit mode, model is still null here, so this call only hides both buttons.
        bindModel()

    }

    enum class PairActionTheme(val value: Int) {
        Green(0), Pink(1);
    }

    /**
     * Applies model to both buttons. actionText is set after actionTextId, so non-blank text wins.
     * For example, a yes string id with actionText "Pay" shows Pay. An actionTextId of -1 skips
     * the resource lookup.
     */
    fun bindModel() {

        model?.primaryAction?.apply {
            if (actionTextId != -1) {
                btnPrimary.setText(actionTextId)
            }
            if (actionText.isNullOrBlank().not()) {
                btnPrimary.text = actionText
            }
            btnPrimary.setLoading(isLoading)
            btnPrimary.isEnabled = isEnable
        }
        model?.secondaryAction?.apply {
            if (actionTextId != -1) {
                btnSecondary.setText(actionTextId)
            }
            if (actionText.isNullOrBlank().not()) {
                btnSecondary.text = actionText
            }
            btnSecondary.setLoading(isLoading)
            btnSecondary.isEnabled = isEnable
        }

        // A null model or a null action hides the button but leaves its previous text and state in
        // place.
        btnPrimary.visibility = if (model?.primaryAction != null) VISIBLE else GONE
        btnSecondary.visibility = if (model?.secondaryAction != null) VISIBLE else GONE
    }

}
