/*
 * Runs a pick, normalize and crop flow for one image inside a dialog, driven by the view model's
 * `UiState`. The `Idle` state opens the picker, and a picked `Uri` goes to the view model to be
 * normalized off the main thread. `Normalized` configures a `UCropFragment` and places it in the
 * body container; the toolbar "next" button then calls `cropAndSaveImage`. `onCropFinish` turns
 * the result into `Cropped`, which hands the output `Uri` to `callback` and closes the dialog.
 * State lives in the view model's `LiveData`, so observers replay it after recreation, and the
 * crop fragment is found again by its tag instead of being added twice.
 */
package imagecropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import app.common.ToastUtils
import app.common.getThemeColor
import app.common.result.ConsumableEvent
import app.ui.ViewStubDialogFragment
import delegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import com.yalantis.ucrop.model.AspectRatio
import dagger.internal.DoubleCheck
import app.R
import component.ImageCropperComponentImpl
import databinding.ImageCropperAppBarBinding
import databinding.ImageCropperBodyBinding
import databinding.ImageCropperSubmitActionBinding
import databinding.ImageCropperTopActionBinding
import app.core.appComponent
import providers.SwitchingProvider
import java.io.File

class ImageCropperFragment :
    ViewStubDialogFragment(
        bodyLayoutId = R.layout.image_cropper_body,
        appbarLayoutId = R.layout.image_cropper_app_bar,
    ),
    UCropFragmentCallback {

    companion object {
        /**
         * `ARG_LAST_URI` and `ARG_PAYLOAD` start as null. The callback is stored only when one is
         * given; otherwise `onCreate` takes it from the parent fragment or the context.
         */
        fun newInstance(config: CropperConfig, callback: ImageCropperCallback?): ImageCropperFragment =
            ImageCropperFragment().apply {
                arguments = bundleOf(
                    ImageCropperViewModel.ARG_LAST_URI to null,
                    ImageCropperViewModel.ARG_PAYLOAD to null,
                    ImageCropperViewModel.ARG_CONFIG to config,
                    ImageCropperViewModel.ARG_COMPRESS_QUALITY to 90 //Jpeg image quality
                )
                if (callback != null) {
                    this.callback = callback
                }
            }
    }

    /**
     * The block throws while `appbarView` is null, so this binding may be read only from
     * `onViewCreated` onward.
     */
    private val appbarBinding by viewBinding {
        val appbar = (appbarView ?: throw IllegalStateException("appbarLayoutId doesn't set or this was called before onCreateView().")) as AppBarLayout
        ImageCropperAppBarBinding.bind(appbar)
    }
    private val containerBinding by viewBinding {
        val container = (bodyView ?: throw IllegalStateException("bodyLayoutId doesn't set or this was called before onCreateView().")) as FragmentContainerView
        ImageCropperBodyBinding.bind(container)
    }
    /**
     * Inflated with no parent so the button can be attached to the toolbar afterwards.
     */
    private val topActionBinding by viewBinding {
        ImageCropperTopActionBinding.inflate(LayoutInflater.from(context), null, false)
    }
    private val submitActionBinding by viewBinding {
        ImageCropperSubmitActionBinding.inflate(LayoutInflater.from(context), null, false)
    }
    internal lateinit var viewModel: ImageCropperViewModel
    internal lateinit var callback: ImageCropperCallback
    /**
     * Stays null until the `Normalized` state adds or finds the crop fragment, so a "next" click
     * before then does nothing.
     */
    internal var cropFragment: UCropFragment? = null
    /**
     * Throws if the arguments hold no `CropperConfig` under `ARG_CONFIG`.
     */
    private val config: CropperConfig by lazy {
        BundleCompat.getParcelable(requireArguments(), ImageCropperViewModel.ARG_CONFIG, CropperConfig::class.java)!!
    }

    /**
     * Registered in a field initializer, so registration happens before the fragment starts. A
     * null `Uri` from a cancelled pick becomes `Dismissed`, which closes the dialog.
     */
    private val cropLauncher = registerForActivityResult(ImagePickerContract()) { uri ->
        viewModel.updateUiState(
            if (uri != null) ImageCropperViewModel.UiState.Picked(uri) else ImageCropperViewModel.UiState.Dismissed
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // `ViewModelProvider` is keyed on this fragment, so after recreation it returns the same
        // view model with its state intact.
        val imageCropperComponent = ImageCropperComponentImpl(appComponent(requireContext()))
        val viewModelFactory = DoubleCheck.provider(
            ViewModelFactoryProvider(ImageCropperViewModelProvider(SwitchingProvider(imageCropperComponent, 2), 0))
        ).get() as ImageCropperViewModel.ViewModelFactory
        viewModel = ViewModelProvider(this, viewModelFactory)[ImageCropperViewModel::class.java]
        // A stored `Uri` skips the picker. The arguments persist, so every `onCreate` with this
        // argument resets the state to `Picked`.
        requireArguments().getParcelable<Uri>(ImageCropperViewModel.ARG_LAST_URI)?.let {
            viewModel.updateUiState(ImageCropperViewModel.UiState.Picked(it))
        }
        // Falls back to the parent fragment, then the context; fails early when neither implements it
        if (!this::callback.isInitialized) {
            if (parentFragment is ImageCropperCallback) {
                callback = parentFragment as ImageCropperCallback
            } else if (context is ImageCropperCallback) {
                callback = context as ImageCropperCallback
            } else {
                throw IllegalStateException(
                    "${context?.let { it::class.java.simpleName }} or ${parentFragment?.let { it::class.java.simpleName }} must implement ${ImageCropperCallback::class.java.simpleName}"
                )
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Called by the crop fragment; it feeds the same loading event that normalization uses.
     */
    override fun loadingProgress(load: Boolean) {
        viewModel.loadingEvent.value = ConsumableEvent(load)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "Next" starts the crop, and the submit button closes the dialog; that button is enabled
        // only in `Normalized`.
        appbarBinding.toolbar.apply {
            setNavigationOnClickListener(NavigationClickListener(this@ImageCropperFragment))
            topActionBinding.button.apply {
                setText(R.string.ImageCropperFragment_next)
                setOnClickListener { cropFragment?.cropAndSaveImage() }
            }.also { addAction(it) }
            addView(submitActionBinding.button)
            submitActionBinding.button.setOnClickListener { dismissAllowingStateLoss() }
        }

        // Loading events are only consumed here; nothing on screen reacts to them.
        viewModel.loadingEventView.observe(viewLifecycleOwner) {
            it.consume()
        }
        viewModel.errorEventView.observe(viewLifecycleOwner) {
            // Nothing is shown when `consume` yields null.
            val msg = it?.consume()
            if (msg != null) {
                with(ToastUtils) { this@ImageCropperFragment.showMessage(msg) }
            }
        }

        // `LiveData` replays the latest state to each new view, so every branch below may run
        // again after a configuration change.
        viewModel.uiStateView.observe(viewLifecycleOwner) { state ->
            submitActionBinding.button.isEnabled = state is ImageCropperViewModel.UiState.Normalized
            when (state) {
                is ImageCropperViewModel.UiState.Idle -> {
                    // `Idle` is the initial state, so a new dialog opens the picker straight away.
                    cropLauncher.launch(Unit)
                }
                is ImageCropperViewModel.UiState.Picked -> {
                    // A replayed `Picked` starts normalization again.
                    viewModel.startNormalizing(state.uri)
                }
                is ImageCropperViewModel.UiState.Normalized -> {
                    (childFragmentManager.findFragmentByTag("UCropFragment") as? UCropFragment)?.let {
                        cropFragment = it
                        return@observe
                    }
                    // Each new crop gets a fresh temp JPEG in the cache directory as its output.
                    val output = File.createTempFile("room_image", ".jpg", requireContext().cacheDir).toUri()

                    val dataIntent = Intent().apply {
                        val uCropOptions = Bundle().apply {
                            putParcelable("com.yalantis.ucrop.InputUri", state.normalizedUri)
                            putParcelable("com.yalantis.ucrop.OutputUri", output)
                            // Sizes below 10 are raised to 10; for example, a `maxSizeX` of 0
                            // becomes 10.
                            putInt("com.yalantis.ucrop.MaxSizeX", config.maxSizeX.coerceAtLeast(10))
                            putInt("com.yalantis.ucrop.MaxSizeY", config.maxSizeY.coerceAtLeast(10))
                            // `Free` writes a 0:0 ratio. `Square` writes the same value on both
                            // axes, which gives 1:1 whatever that value is. `Rectangle` adds
                            // nothing here; its options are set in the outer bundle.
                            when (val a = config.aspectRatio) {
                                is CropperConfig.AspectRatio.Free -> {
                                    putFloat("com.yalantis.ucrop.AspectRatioX", 0F)
                                    putFloat("com.yalantis.ucrop.AspectRatioY", 0F)
                                }
                                is CropperConfig.AspectRatio.Square -> {
                                    putFloat("com.yalantis.ucrop.AspectRatioX", a.ratio)
                                    putFloat("com.yalantis.ucrop.AspectRatioY", a.ratio)
                                }
                                is CropperConfig.AspectRatio.Rectangle -> Unit
                            }
                        }
                        // A `Rectangle` of 16 by 9 offers 16:9 (landscape) and 9:16 (portrait),
                        // with index 0, landscape, preselected.
                        Bundle().apply {
                            (config.aspectRatio as? CropperConfig.AspectRatio.Rectangle)?.let { a ->
                                val aspectRatios = arrayOf(
                                    AspectRatio(getString(R.string.image_cropper_aspectRatio_titleLandscape), a.xRatio.toFloat(), a.yRatio.toFloat()),
                                    AspectRatio(getString(R.string.image_cropper_aspectRatio_titlePortrait), a.yRatio.toFloat(), a.xRatio.toFloat()),
                                )
                                putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0)
                                putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", ArrayList(aspectRatios.toList()))
                            }
                            putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", requireContext().getThemeColor(R.attr.colorPrimary))
                            putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name)
                            // Takes the quality from the arguments; `newInstance` sets it to 90.
                            putInt("com.yalantis.ucrop.CompressionQuality", requireArguments().getInt(ImageCropperViewModel.ARG_COMPRESS_QUALITY))
                            putBoolean("com.yalantis.ucrop.HideBottomControls", false)
                            // Freestyle cropping is allowed only for a free aspect ratio.
                            putBoolean("com.yalantis.ucrop.FreeStyleCrop", config.aspectRatio is CropperConfig.AspectRatio.Free)
                            // For example, a `maxSizeX` and `maxSizeY` of 1080 each give
                            // 1,166,400.
                            putInt("com.yalantis.ucrop.MaxBitmapSize", config.maxSizeX * config.maxSizeY)
                            // Gesture flags: 3 = all gestures, 0 = none
                            putIntArray(
                                "com.yalantis.ucrop.AllowedGestures",
                                intArrayOf(
                                    3, 3,
                                    if (config.aspectRatio is CropperConfig.AspectRatio.Rectangle)
                                        3
                                    else
                                        0
                                )
                            )
                            // The input, output, size and ratio options are merged in last, so
                            // their values would win on any key clash.
                            putAll(uCropOptions)
                        }.let { bundle -> putExtras(bundle) }
                    }
                    // Only the intent's extras are used; they become the crop fragment's
                    // arguments.
                    val fragment = dataIntent.run {
                        setClass(requireContext(), UCropActivity::class.java)
                        UCropFragment().apply { arguments = extras }
                    }
                    // Assigned before the commit so the "next" button works as soon as the
                    // fragment is attached.
                    cropFragment = fragment
                    // `commitAllowingStateLoss` does not throw if the fragment's state has already
                    // been saved.
                    childFragmentManager.beginTransaction()
                        .add(containerBinding.container.id, cropFragment!!, "UCropFragment")
                        .commitAllowingStateLoss()
                }
                is ImageCropperViewModel.UiState.Cropped -> {
                    // Shows a success toast, delivers the result, then closes the dialog.
                    with(ToastUtils) { this@ImageCropperFragment.showMessage(getString(R.string.ImageCropperFragment_cropSuccessfully)) }
                    arguments?.let { BundleCompat.getParcelable(it, ImageCropperViewModel.ARG_PAYLOAD, Parcelable::class.java) }
                    // The `Uri` delivered is the crop output, which is the temp file created in
                    // the `Normalized` branch.
                    callback.onUriSelected(state.uri)
                    dismiss()
                }
                is ImageCropperViewModel.UiState.Dismissed -> dismiss()
            }
        }
    }

    /**
     * `RESULT_OK` with an output `Uri` moves the flow to `Cropped`. `RESULT_OK` without one, or
     * any other code, is reported through `emitError`, and the state is left unchanged.
     */
    override fun onCropFinish(result: UCropFragment.UCropResult) {
        when (result.mResultCode) {
            Activity.RESULT_OK -> {
                result.mResultData.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")?.let {
                    viewModel.updateUiState(ImageCropperViewModel.UiState.Cropped(it))
                } ?: viewModel.emitError(IllegalStateException("something got wrong in cropping image"))
            }
            // Result code reported by the cropper on failure
            96 -> {
                // Reads the `Throwable` the cropper placed in the result and emits its message.
                val error = result.mResultData.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
                viewModel.emitError(error!!)
            }
            else -> viewModel.emitError(IllegalStateException(result.toString()))
        }
    }
}
