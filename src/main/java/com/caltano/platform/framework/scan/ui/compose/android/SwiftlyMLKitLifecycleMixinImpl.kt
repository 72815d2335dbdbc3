/*
 * Connects CameraX frames to ML Kit barcode detection and keeps both in step with lifecycleOwner.
 * On create it builds a single-thread executor, a scanner client and an ImageAnalysis whose
 * analyzer is this object. On resume it turns scanning on and requests the camera provider, unless
 * a camera is bound or a request is pending; CameraBindingTask receives that future and this
 * instance. Each frame goes to the scanner, and outcomes return through this object's success and
 * failure methods. The first non-empty raw value seen while isScanning is true is reported with a
 * format label, then reporting stops until resumeScanning runs again.
 */
package com.caltano.platform.framework.scan.ui.compose.android

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import app.scan.CameraBindingTask
import app.scan.ImageProxyCloser
import app.scan.TorchToggleListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class SwiftlyMLKitLifecycleMixinImpl(
    val previewView: PreviewView,
    val lifecycleOwner: LifecycleOwner,
    val onNewCodeScanned: (code: String, format: String) -> Unit,
    val onScanFailed: (error: Exception) -> Unit,
    val onScanSettingsApplied: (scanningEnabled: Boolean) -> Unit,
) : ImageAnalysis.Analyzer,
    OnSuccessListener<Any>,
    OnFailureListener {

    /**
     * Image analysis runs on this executor
     */
    lateinit var cameraExecutor: ExecutorService

    /**
     * Assigned in onCreate; like the other lateinit fields, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageAnalysis: ImageAnalysis
    /**
     * setTorchEnabled invokes this with the requested state; onDestroy clears it, so later torch
     * calls do nothing.
     */
    var camera: TorchToggleListener? = null

    /**
     * Gates onSuccess. It is set false by onPause, by setScanningEnabled(false) and right after a
     * code is reported.
     */
    var isScanning: Boolean = false

    /** The value last passed to setScanningEnabled. */
    private var scanningEnabled: Boolean = true

    lateinit var barcodeScanner: BarcodeScanner

    /**
     * Read by setScanningEnabled and resumeScanning; onDestroy resets it to false.
     */
    var isCameraBound: Boolean = false
    /**
     * Set before the provider is requested, so repeated resumes while a request is pending do not
     * add a second CameraBindingTask.
     */
    var isProviderRequested: Boolean = false

    /**
     * addObserver replays the events up to the owner's current state, so an owner that is already
     * resumed still runs onCreate and then onResume here.
     */
    init {
        /**
         * Start lifecycle listener
         */
        val defaultObserver = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                /**
                 * A separate executor that is shut down once the lifecycle is destroyed
                 */
                cameraExecutor = Executors.newSingleThreadExecutor()

                barcodeScanner = BarcodeScanning.getClient()

                val analysis = ImageAnalysis.Builder()
                    .build()
                    .apply {
                        setAnalyzer(
                            /* executor = */ cameraExecutor,
                            /* analyzer = */ this@SwiftlyMLKitLifecycleMixinImpl,
                        )
                    }

                imageAnalysis = analysis
            }

            override fun onResume(owner: LifecycleOwner) {
                resumeScanning()
            }

            override fun onPause(owner: LifecycleOwner) {
                isScanning = false
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // The scanner is closed before the executor stops, and both are recreated only by
                // a later onCreate.
                barcodeScanner.close()

                cameraExecutor.shutdownNow()

                isCameraBound = false
                camera = null
            }
        }
        lifecycleOwner
            .lifecycle
            .addObserver(defaultObserver)
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        // A frame without a media image is skipped and no scanner task is started for it.
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val images = InputImage.fromMediaImage(
                /* mediaImage = */ mediaImage,
                /* rotationDegrees = */ imageProxy.imageInfo.rotationDegrees,
            )
            // Success and failure route back to onSuccess and onFailure; the completion listener
            // receives the frame whatever the outcome.
            val task: Task<List<Barcode>> = barcodeScanner.process(images)
            task
                .addOnSuccessListener(this)
                .addOnFailureListener(this)
                .addOnCompleteListener(ImageProxyCloser(imageProxy))
        }
    }

    fun initialize(initializationExtras: Map<String, Any>) {
        val isResumed = lifecycleOwner
            .lifecycle
            .currentState == Lifecycle.State.RESUMED
        // Scanning is reported as enabled only while it is enabled and the owner is RESUMED. The
        // extras are not read.
        onScanSettingsApplied(isResumed && scanningEnabled)
    }

    override fun onFailure(exception: Exception) {
        onScanFailed(exception)
    }

    /**
     * A null result is treated like an empty list, and nothing is reported.
     */
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val barcodes = result as List<Barcode>?
        if (isScanning) {
            // Example: raw values [null, "", "123"] give hasValue true, and first below picks
            // "123".
            val hasValue = barcodes
                ?.any {
                    it.rawValue.orEmpty().isNotEmpty()
                }
                ?: false
            if (hasValue) {
                // Stop further scanning until resumeScanning is called
                isScanning = false

                // barcodes is non-null here, because hasValue is true only for a non-null list.
                val barcode = barcodes!!.first {
                    it.rawValue.orEmpty().isNotEmpty()
                }
                onNewCodeScanned(
                    checkNotNull(barcode.rawValue),
                    when (barcode.format) {
                        Barcode.FORMAT_CODE_39 -> "CODE_39"
                        Barcode.FORMAT_QR_CODE -> "QRCode"
                        // Formats not listed here are reported as "Unknown".
                        Barcode.FORMAT_ITF -> "ITFCartonCode_Gtin14"
                        Barcode.FORMAT_EAN_13 -> "EAN_13"
                        Barcode.FORMAT_EAN_8 -> "EAN_8"
                        Barcode.FORMAT_UPC_A -> "UPC_A"
                        Barcode.FORMAT_UPC_E -> "UPC_E"
                        else -> "Unknown"
                    }
                )
            }
        }
    }

    /**
     * Enabling resumes scanning once the camera is bound; disabling only stops results from being
     * handled, as onPause does.
     */
    fun setScanningEnabled(enabled: Boolean) {
        scanningEnabled = enabled
        // Enabling before a camera is bound only records the flag; the next resumeScanning, for
        // example from onResume, applies it.
        if (!enabled) isScanning = false else if (isCameraBound) resumeScanning()
    }

    /**
     * The params are handled exactly as in initialize, so they are not read either.
     */
    fun setParams(params: Map<String, Any>) = initialize(params)

    /** Applied only while a camera is bound. */
    fun setTorchEnabled(enabled: Boolean) {
        camera?.invoke(enabled)
    }

    fun resumeScanning() {
        // Scanning follows scanningEnabled, so a resume while scanning is disabled leaves
        // isScanning false.
        isScanning = scanningEnabled

        if (!isCameraBound && !isProviderRequested) {
            isProviderRequested = true
            ProcessCameraProvider
                .getInstance(previewView.context)
                .apply {
                    // The listener runs on the main thread once the provider future completes.
                    addListener(
                        CameraBindingTask(
                            0,
                            this,
                            this@SwiftlyMLKitLifecycleMixinImpl,
                        ),
                        ContextCompat.getMainExecutor(previewView.context)
                    )
                }
        }
    }
}
