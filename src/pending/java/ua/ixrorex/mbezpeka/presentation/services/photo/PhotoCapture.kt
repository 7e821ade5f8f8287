package ua.ixrorex.mbezpeka.presentation.services.photo

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PostPhotoUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.utils.CameraManager
import ua.ixrorex.mbezpeka.utils.SaveFilesHelper

/**
 * Takes a picture with the front or back camera, unseen or on the given preview, keeps it in the
 * cache under fileName and uploads it to the owner's account.
 */
object PhotoCapture {

    private const val TAG = "PhotoCapture"
    private const val WIDTH = 1280
    private const val HEIGHT = 720

    @Suppress("DEPRECATION")
    fun takeAndSend(context: Context, front: Boolean, fileName: String, preview: SurfaceHolder? = null) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return
        val facing = if (front) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull { id ->
            Camera.CameraInfo().also { Camera.getCameraInfo(id, it) }.facing == facing
        } ?: return
        val application = context.applicationContext as Application
        try {
            val camera = Camera.open(id)
            CameraManager.selectSizePair(camera, WIDTH, HEIGHT)?.let { pair ->
                camera.parameters = camera.parameters.apply {
                    setPreviewSize(pair.previewSize().width, pair.previewSize().height)
                    pair.pictureSize()?.let { setPictureSize(it.width, it.height) }
                }
            }
            if (preview != null) camera.setPreviewDisplay(preview) else camera.setPreviewTexture(SurfaceTexture(0))
            camera.startPreview()
            camera.takePicture(null, null) { data, taken ->
                taken.release()
                SaveFilesHelper.writeDataPicture(application, data, fileName)
                send(application, if (front) "front" else "back", fileName)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Camera: ${e.message}")
        }
    }

    private fun send(application: Application, camera: String, fileName: String) {
        val repository = AccountRepositoryImpl(application)
        CoroutineScope(Dispatchers.Main).launch {
            val uuid = GetUuidUseCase(repository)()
            if (uuid is BaseResponse.Success) {
                Log.d(TAG, "postPhoto: ${PostPhotoUseCase(repository)(uuid.value, camera, fileName)}")
            }
        }
    }
}
