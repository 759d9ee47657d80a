/*
 * Runs one of many actions as a zero-argument callback, where an integer kind picks the action and
 * the held target is cast to whatever that kind expects. invoke handles the kinds that produce a
 * value directly, such as decoding an image request into a drawable, reading an intent extra,
 * building a main-thread Handler, or fetching a sensor service, an iterator, peer certificates or
 * a factory. It hands the side-effect-only kinds to runAction and returns Unit for them. runAction
 * deletes selected SMS, persists a location list, stops transfer sockets, finishes an activity,
 * launches a coroutine, delivers a pending result or tears down a Koin scope. Kind and target are
 * fixed at construction, so an instance always runs the same branch.
 */
package app.task

import ads.AdHelper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import callbacks.PendingResult
import com.zalvenor.kreplacement.entity.CommonSmsChildModel
import com.zalvenor.kreplacement.entity.DeleteSmsEvent
import com.zalvenor.kreplacement.entity.SimilarFatherSmsModel
import com.zalvenor.kreplacement.entity.SmsChildModel
import com.zalvenor.kreplacement.ui.clear.CommonSmsListActivity
import com.zalvenor.kreplacement.ui.clear.LocationImageListActivity
import com.zalvenor.kreplacement.ui.clear.MainLocationListActivity
import com.zalvenor.kreplacement.ui.clear.SmsListActivity
import com.zalvenor.kreplacement.ui.clear.SmsResultActivity
import com.zalvenor.kreplacement.ui.files.FileListActivity
import com.zalvenor.kreplacement.ui.main.BaseActivity
import com.zalvenor.kreplacement.ui.record.RecordListFragment
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import component.ScopeComponent
import connection.TlsConnection
import org.greenrobot.eventbus.EventBus
import app.viewmodel.ExtrasViewModelFactory
import handlers.MessageCallback
import json.GsonHolder
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okio.buffer
import org.koin.core.parameter.ParametersHolder
import scope.KoinScope
import sensor.SensorHelper
import sizes.toPx
import coil.size.Size
import storage.KvStore
import app.analysis.ShowPackSuccess
import transfer.ManagerCallback
import util.ShowToast
import util.isHardware
import util.showFragmentToast

/**
 * Both fields are public JvmFields. A target of the wrong type for its kind fails with
 * ClassCastException at the cast. Kinds with no explicit branch in invoke reach its else branch,
 * which treats the target as a ParametersHolder. Kind 17 goes to runAction, whose final branch
 * treats the target as a KoinScope.
 */
class DialogCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    Lambda<Any?>(0), () -> Any? {
    /**
     * Returns the branch's value for kinds 0, 4, 6, 12 to 16 and the else branch; every kind
     * routed to runAction falls through to the Unit at the end.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Decodes in two passes over one buffered stream: a bounds-only pass, then a full
                // decode whose sampling and density come from those bounds.
                val request = target as FileRequest
                val options = BitmapFactory.Options()
                val imageSource = request.source

                // Decode the image bounds.
                val source = ExceptionCatchingSource(imageSource.source())
                val bodySource = source.buffer()
                options.inJustDecodeBounds = true
                // peek reads from a separate view of the buffer, so neither this pass nor the exif
                // read consumes bytes that the final decode needs.
                BitmapFactory.decodeStream(bodySource.peek().inputStream(), null, options)
                // Rethrows any exception the wrapping source recorded while BitmapFactory read
                // from it, so a failed read is not taken for an undecodable image.
                source.exception?.let { throw it }

                // Must be cleared, otherwise the final decode would again return only bounds and
                // no bitmap.
                options.inJustDecodeBounds = false

                // Read the exif orientation as allowed by the request's exif policy.
                val mimeType = options.outMimeType
                // Ordinal 0 never reads exif, 1 reads it only when the mime type is known and
                // listed in ExifSupport.mimeTypes, and 2 always reads it; any other ordinal
                // throws.
                val policy = request.exifPolicy.ordinal
                val orientation = if (policy == 0 ||
                    (policy == 1 && (mimeType == null || mimeType !in ExifSupport.mimeTypes))
                ) {
                    Orientation.NONE
                } else if (policy == 1 || policy == 2) {
                    val exif = ExifInterface(ExifInputStream(bodySource.peek().inputStream()))
                    Orientation(exif.isFlipped, exif.rotationDegrees)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                source.exception?.let { throw it }

                options.inMutable = false
                val decodeOptions = request.options
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val colorSpace = decodeOptions.colorSpace
                    if (colorSpace != null) {
                        options.inColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = decodeOptions.premultipliedAlpha

                // Adjust the config if we need to.
                var outConfig = decodeOptions.config
                // A flip or rotation redraws the bitmap through a software Canvas further down, so
                // a hardware or unset config is replaced with ARGB_8888.
                if ((orientation.isFlipped || orientation.degrees > 0) &&
                    (outConfig == null || outConfig.isHardware)
                ) {
                    outConfig = Bitmap.Config.ARGB_8888
                }

                // JPEGs have no alpha, so RGB_565 is enough when it is allowed.
                if (decodeOptions.allowRgb565 &&
                    outConfig == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    outConfig = Bitmap.Config.RGB_565
                }
                // Keeps RGBA_F16 when the bounds pass reported the source itself as F16 on API 26
                // and up, unless hardware output was requested; otherwise the adjusted config is
                // used.
                val inPreferredConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    options.outConfig == Bitmap.Config.RGBA_F16 &&
                    outConfig != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    outConfig
                }
                options.inPreferredConfig = inPreferredConfig

                // Calculate the image's sample size.
                val metadata = imageSource.metadata()
                val context = decodeOptions.context
                val size = decodeOptions.size
                // A density-aware source at original size is not sampled, and BitmapFactory scales
                // it from the source density to the display density.
                if (metadata is DensityAware && size == Size.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // Quarter turns swap the sides, so the target is compared against the
                        // rotated shape; a 3000x4000 image stored with 90 degrees is treated as
                        // 4000x3000.
                        val isRotated = orientation.degrees == 90 || orientation.degrees == 270
                        val srcWidth = if (isRotated) outHeight else outWidth
                        val srcHeight = if (isRotated) outWidth else outHeight

                        // Calculate the image's target size.
                        val scale = decodeOptions.scale
                        val targetWidth = if (size == Size.ORIGINAL) srcWidth else toPx(size.width, scale)
                        val targetHeight = if (size == Size.ORIGINAL) srcHeight else toPx(size.height, scale)

                        // Compute the sample size.
                        val widthScale = Integer.highestOneBit(srcWidth / targetWidth)
                        val heightScale = Integer.highestOneBit(srcHeight / targetHeight)
                        // Ordinal 0 takes the smaller factor (2 in the example) and ordinal 1 the
                        // larger (4). coerceAtLeast(1) covers a source smaller than the target,
                        // where the division gives 0 and highestOneBit(0) is 0.
                        val sampleSize = when (scale.ordinal) {
                            0 -> minOf(widthScale, heightScale)
                            1 -> maxOf(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }.coerceAtLeast(1)

                        options.inSampleSize = sampleSize

                        // Determine the remaining scale after sampling.
                        val d = sampleSize.toDouble()
                        // With sample 2 the example decodes at 2000x1500, giving 0.5 and about
                        // 0.667. Ordinal 0 takes the larger, 0.667, so the output is about
                        // 1333x1000.
                        val widthPercent = targetWidth / (srcWidth / d)
                        val heightPercent = targetHeight / (srcHeight / d)
                        var scaleMultiplier = when (scale.ordinal) {
                            0 -> maxOf(widthPercent, heightPercent)
                            1 -> minOf(widthPercent, heightPercent)
                            else -> throw NoWhenBranchMatchedException()
                        }

                        // An inexact size never needs upscaling.
                        if (decodeOptions.allowInexactSize && scaleMultiplier > 1) {
                            scaleMultiplier = 1.0
                        }

                        // Calculate the initial density and target density of the source image.
                        options.inScaled = scaleMultiplier != 1.0
                        if (options.inScaled) {
                            if (scaleMultiplier > 1) {
                                // BitmapFactory scales by inTargetDensity/inDensity, and one side
                                // pinned at Int.MAX_VALUE keeps the ratio precise. A multiplier of
                                // 2 gives inDensity 1073741824 against 2147483647, and 0.667 gives
                                // about 1431655765 over Int.MAX_VALUE.
                                options.inDensity = (Int.MAX_VALUE / scaleMultiplier).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity =
                                    (Int.MAX_VALUE * scaleMultiplier).roundToInt()
                            }
                        }
                    } else {
                        // The source dimensions are unknown.
                        options.inSampleSize = 1
                        // Unknown dimensions decode at full size with no density scaling.
                        options.inScaled = false
                    }
                }

                // Decode the bitmap.
                val decoded = bodySource.use {
                    // use closes the source once this final decode returns.
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                source.exception?.let { throw it }
                var decodeResult: Bitmap = checkNotNull(decoded) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory " +
                            "could not decode the image data read from the input source (e.g. network, " +
                            "disk, or memory) as it's not encoded as a valid image format."
                }
                // Apply any required transformations and return the result.
                decodeResult.density = context.resources.displayMetrics.densityDpi

                val needsScaleOrFlip = orientation.isFlipped || orientation.degrees > 0

                if (needsScaleOrFlip) {
                    // Flips, then rotates about the center. mapRect then yields the moved bounds,
                    // and the translate brings them back to the origin. For example, 400x300 at 90
                    // degrees maps to left 50, top -50, so a shift of (-50, 50) fills the 300x400
                    // output.
                    val matrix = Matrix().apply {
                        val x = decodeResult.width / 2f
                        val y = decodeResult.height / 2f
                        if (orientation.isFlipped) {
                            postScale(-1f, 1f, x, y)
                        }
                        if (orientation.degrees > 0) {
                            postRotate(orientation.degrees.toFloat(), x, y)
                        }
                        val box = RectF(0f, 0f, decodeResult.width.toFloat(),
                            decodeResult.height.toFloat())
                        mapRect(box)
                        if (box.left != 0f || box.top != 0f) {
                            postTranslate(-box.left, -box.top)
                        }
                    }
                    // Quarter turns swap width and height for the output bitmap; a null decoded
                    // config falls back to ARGB_8888.
                    val rotated = if (orientation.degrees == 90 || orientation.degrees == 270) {
                        Bitmap.createBitmap(decodeResult.height, decodeResult.width, decodeResult.config ?:
                        Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(decodeResult.width, decodeResult.height, decodeResult.config ?:
                        Bitmap.Config.ARGB_8888)
                    }
                    Canvas(rotated).drawBitmap(decodeResult, matrix, PaintHolder.paint)

                    // The source bitmap is recycled after drawing, so only the redrawn copy
                    // survives.
                    decodeResult.recycle()
                    decodeResult = rotated
                }

                val drawable = BitmapDrawable(context.resources, decodeResult)
                // isSampled is true when the image was downsampled or density-scaled.
                return ImageResult(drawable = drawable, isSampled = options.inSampleSize > 1 || options.inScaled)
            }

            1 -> runAction()
            2 -> runAction()
            3 -> runAction()
            4 ->{
                // Reads the clean_count extra from the activity's intent, giving 0 when it is
                // absent.
                return (target as SmsResultActivity).intent.getIntExtra("clean_count", 0)

            }
            5 -> runAction()
            // Messages to this Handler run on the main thread through a MessageCallback built with
            // kind 0.
            6 -> return Handler(Looper.getMainLooper(), MessageCallback(target as BaseActivity, 0))
            7 -> runAction()
            8 -> {
                runAction()
             }
            9 -> {
                runAction()
            }

            10 -> {
                runAction()
            }



            11 ->{ runAction()
            }

            // "sensor" is the value of Context.SENSOR_SERVICE.
            12 -> return (target as SensorHelper).context.getSystemService("sensor") as SensorManager
            13 -> return (target as Iterable<*>).iterator()
            14 -> return target
            // The !! throws when the connection has no handshake; each peer certificate is cast to
            // X509Certificate.
            15 -> return (target as TlsConnection).handshake!!.peerCertificates.map { it as X509Certificate }
            16 -> return target as ExtrasViewModelFactory
            17 -> {
                runAction()
            }
            else ->{
                // Any kind not listed above lands here and returns a text description of the
                // parameters.
                return "| >> parameters ${target as ParametersHolder} "
            }
        }
        return Unit
    }

    /**
     * Performs the side-effect kinds and returns nothing. Any kind without its own branch, kind 17
     * included, reaches the final branch and is treated as a KoinScope.
     */
    fun runAction() {
        when (kind) {
            7 -> {
                val pendingResult = target as PendingResult
                // Delivers the stored value to the stored listener.
                pendingResult.listener.onResult(pendingResult.value)
            }
            8 -> {
                showFragmentToast(target as RecordListFragment, "\u65e0\u6cd5\u6253\u5f00\u8be5\u6587\u4ef6\u7c7b\u578b", null, 14)
            }
            9 -> {
                val fragment = target as TransferReceiveFragment
                // The service's target is cleared before the sockets are stopped.
                fragment.transferService.value.setTarget(null)
                val manager = fragment.transferManager()
                manager.receiveStopped = true
                // A single outer try covers every step, so if closing the server socket throws,
                // the completion callback is not attached and receivingState and isReceiving keep
                // their old values.
                try {
                    manager.receiveServerSocket?.close()
                    manager.receiveServerSocket = null
                    // ManagerCallback runs when the receive job completes, or at once if it has
                    // already finished.
                    manager.receiveJob?.invokeOnCompletion(ManagerCallback(manager, 0))
                    manager.receivingState.update { false }
                    manager.isReceiving = false
                    val connection = manager.receiveConnection
                    if (connection != null) {
                        // The connection has its own try, so closed is set only when its socket
                        // closed without error, and a failure here does not undo the earlier
                        // steps.
                        try {
                            connection.socket.close()
                            connection.closed = true
                        } catch (e: Exception) {
                            // Closing errors are ignored while stopping.
                        }
                    }
                } catch (e: Exception) {
                    // Closing errors are ignored while stopping.
                }
            }
            10 -> {
                val fragment = target as TransferSendFragment
                val manager = fragment.transferManager()
                // sendStopped is set only after the server socket closes cleanly; a throw from
                // that close leaves it false and skips the sender's socket.
                try {
                    manager.sendServerSocket?.close()
                    manager.sendStopped = true
                    val sender = manager.sender
                    if (sender != null) {
                        try {
                            sender.mSocket?.close()
                        } catch (e: Exception) {
                            // Closing errors are ignored while stopping.
                        }
                    }
                } catch (e: Exception) {
                    // Closing errors are ignored while stopping.
                }
            }
            11 -> {
                val activity = target as LocalInsertAdActivity
                activity.finish()
            }
            1 -> {
                val activity = target as CommonSmsListActivity
                // Explicit iterators let groups and children be removed while the loop walks them.
                val iterator = activity.smsGroups.iterator()
                while (iterator.hasNext()) {
                    val fatherSmsModel = iterator.next() as SimilarFatherSmsModel
                    // Each group's selected-count label is reset before its children are
                    // processed.
                    fatherSmsModel.selectedNum = "0"+"\u6761"
                    val childIterator: MutableIterator<CommonSmsChildModel> = fatherSmsModel.mList.iterator()
                    while (childIterator.hasNext()) {
                        val childSmsModel = childIterator.next()
                        if (childSmsModel.isSelected) {
                            // The index is taken before the child is removed, so the event carries
                            // its position in the list as it was.
                            EventBus.getDefault().post(DeleteSmsEvent(activity.smsType,
                                fatherSmsModel.mList.indexOf(childSmsModel)))
                            Log.d("TAG", "clearSmsData: ")
                            try {
                                // Deletes by message id. A failure is only logged, and the child
                                // is still removed from the list below.
                                activity.contentResolver
                                    .delete(Uri.parse("content://sms/inbox"), "_id=?", arrayOf(
                                        childSmsModel.id))
                            } catch (e: Exception) {
                                Log.d("TAG", "clearSmsData:删除异常 ")
                            }

                            childIterator.remove()
                        }
                        // Runs after each child, so a group is dropped as soon as its last child
                        // is removed; a group whose list starts empty never reaches this check and
                        // stays.
                        if (fatherSmsModel.mList.size == 0) {
                            iterator.remove()
                        }
                    }
                }
                // The adapter is notified once, after every group has been processed.
                activity.mAdapter.notifyDataSetChanged()
                activity.binding.tvClean.text = "\u6e05\u74060\u6761"
                // Shows the ad with type 14, then a short toast lasting 1500 ms.
                AdHelper.showAd(14, activity, null, null)
                ShowToast(activity, "\u5220\u9664\u77ed\u4fe1\u6210\u529f", 0, 1500L, null)
            }
            2 -> {
                val activity = target as MainLocationListActivity
                // The list is stored as JSON under the key locationList before the next screen
                // starts and this activity finishes.
                val json = GsonHolder.gson.toJson(activity.locationList)
                KvStore.kv.put("locationList", json)
                activity.startActivity(Intent(activity, LocationImageListActivity::class.java))
                activity.finish()
            }
            3 -> {
                val activity = target as SmsListActivity
                val iterator= activity.smsList.iterator()
                while (iterator.hasNext()) {
                    val smsChildModel = iterator.next() as SmsChildModel
                    if (smsChildModel.isSelected) {
                        // As in kind 1, the index is read before removal.
                        EventBus.getDefault().post(DeleteSmsEvent(activity.smsType,
                            activity.smsList.indexOf(smsChildModel)))
                        Log.d("TAG", "clearSmsData: ")
                        try {
                            activity.contentResolver
                                .delete(Uri.parse("content://sms/inbox"), "_id=?", arrayOf(
                                    smsChildModel.id))
                        } catch (e: Exception) {
                            Log.d("TAG", "clearSmsData:删除异常 ")
                        }

                        iterator.remove()
                        // Unlike kind 1, the adapter is notified after each removal.
                        activity.adapter.notifyDataSetChanged()
                    }
                }
                activity.binding.tvClean.text = "\u6e05\u74060\u6761"
                AdHelper.showAd(14, activity, null, null)
                ShowToast(activity, "\u5220\u9664\u77ed\u4fe1\u6210\u529f", 0, 1500L, null)
            }
            5 -> {
                val activity = target as FileListActivity
                // The block runs on the main dispatcher in lifecycleScope, so it is cancelled when
                // the activity's lifecycle is destroyed.
                activity.lifecycleScope.launch(Dispatchers.Main, block = ShowPackSuccess(activity, null))
            }
            else -> {
                val koinScope = target as KoinScope
                // Teardown order: owners close their scopes, callbacks are cleared, the source
                // link is dropped, the scope is marked closed, its scoped instances are dropped,
                // and only then is it removed from the registry.
                koinScope.koin.logger.debug("|- (-) Scope - id:'${koinScope.id}'")
                // close all owners
                for (callback in koinScope.callbacks) {
                    (callback.owner as ScopeComponent).closeScope()
                }
                // Callbacks are cleared only after every owner in the loop has closed its scope.
                koinScope.callbacks.clear()

                // remove scope link
                koinScope.source = null

                // mark as closed
                koinScope.closed = true

                val registry = koinScope.koin.scopeRegistry
                // The scoped definitions drop this scope's instances.
                for (instance in registry.koin.instanceRegistry.instances.values) {
                    // Only ScopedInstances entries hold per-scope instances; other entries in the
                    // instance registry are left untouched.
                    if (instance is KoinScope.ScopedInstances) instance.drop(koinScope)
                }
                // The scope is removed from the registry by its id.
                registry.scopes.remove(koinScope.id)
            }
        }
    }
}
