/*
 * Holds the state behind one procedure step: a list of attached documents, a camera photo in
 * progress, and a history of save actions that drives the screen's progress. Documents come in
 * either from the picker through importDocument and addImportedDocument, or from the camera
 * through takePhoto. Both paths are checked against the size, count and MIME limits before they
 * reach documentsList. sendDocument then serialises every stored document into a quote or refund
 * request, and the outcome is published through sendStateData. Public methods that call setValue
 * must run on the main thread, while network calls run on Dispatchers.IO and post their results
 * back on Main.
 */
package procedure2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import documents.ProcedureDocument
import fr.fenmeria.welmevio.model.ws.HumanisLoginResult
import fr.fenmeria.welmevio.network.RetrofitClient
import fr.fenmeria.welmevio.utils.AllowedMimeTypes
import fr.fenmeria.welmevio.utils.DeviceInfo
import fr.fenmeria.welmevio.utils.SessionManager
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import fenrevan.FenreVanType
import app.refund.DocumentAsset
import send.DocumentPayload
import send.QuoteRequest
import send.RefundRequest
import send.SendState
import app.state.ViewState
import clock.Clock
import app.util.SingleLiveEvent
import app.util.FileSizeKt.formatMegabytesOrKilobytes
import app.util.UriExtKt.getMimeType
import app.util.UriExtKt.toByteArray
import app.util.toJson2

class ProcedureStepViewModel : ViewModel()
{

    // ---------- Save / Events ----------
    private val _save = MutableLiveData<SaveAction>()
    /**
     * Keeps every action ever emitted. LiveData hands observers only the latest value, and several
     * postValue calls made before the main thread runs collapse into one, so advanceProgress reads
     * the last step from this list rather than from _save.
     */
    private val saveEvents = ArrayList<SaveAction>()
    val save: LiveData<SaveAction> = _save


    private val documentsList = MutableLiveData<List<ProcedureDocument>>()
    val documents: LiveData<List<ProcedureDocument>>
        get() = documentsList
    private var cameraPhotoPath : String? = null
    private val photoUri = MutableLiveData<Uri?>()
    val photoUriEvent: LiveData<Uri?> = photoUri
    private val isLoading = SingleLiveEvent<Boolean>()
    val loadingEvent: SingleLiveEvent<Boolean> = isLoading
    private val quoteType = MutableLiveData<FenreVanType?>()
    private fun addSaveEvent(save: SaveAction) {
        saveEvents.add(save)
        _save.postValue(save)
    }
    fun addDocument(document: DocumentAsset) {
        addSaveEvent(SaveAction.ShowDocument(document))
    }

    fun loginHumanis(context: Context) {
        launchLoginRequest(context)
    }

    fun advanceProgress() {
        // With an empty history, getOrNull(-1) returns null, so the when falls to else and the
        // sequence starts again at Idle.
        val current = saveEvents.getOrNull(saveEvents.size - 1)
        // Each call moves one step along Idle, AddDocument(33), ShowProcedure(66), ShowStep(100),
        // Close. For example, if the last action was AddDocument(33), the next one is
        // ShowProcedure(66); after Close, or after any other action, it goes back to Idle.
        val next = when (current) {
            is SaveAction.Idle -> SaveAction.AddDocument(33)
            is SaveAction.AddDocument -> SaveAction.ShowProcedure(66)
            is SaveAction.ShowProcedure -> SaveAction.ShowStep(100)
            is SaveAction.ShowStep -> SaveAction.Close
            else -> SaveAction.Idle // reset ou action inconnue
        }
        addSaveEvent(next)
    }

    fun selectProcedureType(type: FenreVanType) {
        quoteType.setValue(type)
    }

    fun removeDocument(documentUri: Uri) {
        // The file is deleted only when the Uri carries a path. The list entry is removed by Uri
        // equality whether or not the delete succeeds.
        val path = documentUri.getPath()
        if (path != null) {
            val file = File(path)
            file.delete()
        }
        val documents = documentsList.getValue()?.toMutableList()
        if (documents != null) {
            documents.removeAll { v -> v.uri == documentUri }
        }
        documentsList.setValue(documents)
    }

    private fun sendDocumentQuote(context: Context) {
        // Sending is set synchronously before the coroutine starts, so observers see it before any
        // network work begins.
        sendState.value = SendState.Sending
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns any exception thrown while building the payload or making the
            // blocking execute() call into the Error state. A response that arrives but is not 2xx
            // also ends in Error.
            val result1 = runCatching {
                val hasEmail : String = if ("EB" == "EB") "ExampleBank" else "SampleBank"
                // Each document's bytes are Base64-encoded with NO_WRAP so the JSON string
                // contains no line breaks. A null list becomes an empty payload list.
                val documents = documentsList.value?.map {
                    DocumentPayload(it.name,
                        it.mimeType,
                        Base64.encodeToString(it.bytes, Base64.NO_WRAP)
                    )

                }.orEmpty()
                val json = RequestBody.create(
                    "application/json".toMediaType(),
                    QuoteRequest("numIntPers",hasEmail, quoteType.value?.appSource ?: "", documents).toJson2()
                )

                val api = RetrofitClient()
                val sendDevis = api.apiService.sendDevis(
                    "Bearer " + SessionManager.getInstance().authToken.access_token,
                    DeviceInfo.deviceId(context),
                    json
                ).execute()
                sendDevis

            }
            result1.onSuccess { res ->
                withContext(Dispatchers.Main) {
                    if (res.isSuccessful) {
                        sendState.value = SendState.Sent
                    } else {
                        sendState.value = SendState.Error
                    }
                }
            }
            result1.onFailure { error ->
                withContext(Dispatchers.Main) {
                    sendState.value = SendState.Error
                }
            }
        }
    }

    private fun emitLoginRedirect(login: HumanisLoginResult) {
        val loginUrl = "${login.url}"
        // For example, if login.url is U, the result is U/?ReturnUrl=U/messagerie/nous-ecrire.
        val redirectUrl = "${loginUrl}/?ReturnUrl=${loginUrl}/messagerie/nous-ecrire"
        addSaveEvent(SaveAction.ShowSso(redirectUrl, login.token))
    }

    private class MissingFileException : IOException("Could not create file")

    private fun launchLoginRequest(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val result1 = runCatching {
            val api = RetrofitClient()
            val response = api.apiService.loginHumanis(
                "Bearer " + SessionManager.getInstance().authToken.access_token,
                DeviceInfo.deviceId(context)
            ).execute()
                response
            }
            result1.onSuccess {
                withContext(Dispatchers.Main) {
                    // A successful response with a body emits ShowSso. Every other outcome,
                    // including an exception, posts true on loadingEvent.
                    if (it.isSuccessful && it.body() != null) {
                        emitLoginRedirect(it.body()!!)
                    } else {
                        isLoading.value = true
                    }
                }
            }
            result1.onFailure {
                withContext(Dispatchers.Main) {
                    isLoading.value = true
                }
            }
        }
    }


    /**
     * Works like sendDocumentQuote, but builds a RefundRequest without a procedure type and calls
     * askRefund instead.
     */
    private fun sendDocumentRefund(context: Context) {
        sendState.value = SendState.Sending
        viewModelScope.launch(Dispatchers.IO) {
            val result1 = runCatching {
                val hasEmail : String = if ("EB" == "EB") "ExampleBank" else "SampleBank"
                val documents = documentsList.value?.map {
                    DocumentPayload(it.name,
                        it.mimeType,
                        Base64.encodeToString(it.bytes, Base64.NO_WRAP)
                    )

                }.orEmpty()
                val json = RequestBody.create(
                    "application/json".toMediaType(),
                    RefundRequest("numIntPers",hasEmail ,documents).toJson2()
                )
                val api = RetrofitClient()
                val sendRefund = api.apiService.askRefund(
                    "Bearer " + SessionManager.getInstance().authToken.access_token,
                    DeviceInfo.deviceId(context),
                    json
                ).execute()
                sendRefund

            }
            result1.onSuccess { res ->
                withContext(Dispatchers.Main) {
                    if (res.isSuccessful) {
                        sendState.value = SendState.Sent
                    } else {
                        sendState.value = SendState.Error
                    }
                }
            }
            result1.onFailure { error ->
                withContext(Dispatchers.Main) {
                    sendState.value = SendState.Error
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(context: Context) : File {
        // getExternalFilesDir can return null, for instance when shared storage is unavailable.
        // The let is then skipped and MissingFileException is thrown.
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = storageDir?.let {
            // The timestamp only makes the name readable. createTempFile adds its own random part,
            // so two photos taken in the same second still get distinct files.
            val uuid = formatter.print(Clock.now())
            val imageFileName = "IMG_" + uuid + "_"
            File.createTempFile(imageFileName, ".jpg", it)
        }

        return imageFile ?: throw MissingFileException()
    }

    // ---------- Network ----------
    fun sendDocument(context: Context, sendType: SendType){
        when (sendType) {
            SendType.QUOTE -> sendDocumentQuote(context)
            SendType.REFUND ->sendDocumentRefund(context)
            else -> {
            }
        }
    }

    fun importDocument(uri: Uri, context: Context) {
        val mimeType = getMimeType(uri,context)
        // Content whose resolved type is not in the allowed set is rejected, and Failed is emitted
        // on errorEvents.
        if (AllowedMimeTypes.allowed.contains(mimeType)) {
            addImportedDocument(uri,context)
        } else {
            errorEvent.value = ViewState.Failed.INSTANCE
        }
    }

    fun addImportedDocument(uri: Uri, context: Context) {
        val documents = documentsList.getValue()?.toMutableList()
        // If the resolver returns no cursor, the name stays empty and the size stays 0, so the
        // size check below always passes.
        val cursor = context.getContentResolver().query(uri, null, null, null, null)
        var name = ""
        var sizeBytes = 0L
        var mimeType =""
        if(cursor != null) {

            cursor.use {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                // Only the first row is read. getString and getLong assume both OpenableColumns
                // exist.
                it.moveToFirst()
                name = it.getString(nameIndex)
                sizeBytes = it.getLong(sizeIndex)

            }

        }
        // Sums the sizes of the documents already stored, for the combined limit.
        val currentSize = documents?.map {it.size}?.sum() ?: 0L
        // 8 MB limit for the new file and for all files together
        if (sizeBytes <= 8 * 1024 * 1024 && currentSize + sizeBytes <= 8 * 1024 * 1024){
            if (documents != null) {
                // The file's full content is read into memory here, and its size is formatted with
                // two decimals for display.
                mimeType = context.getContentResolver().getType(uri) ?: ""
                documents.add(ProcedureDocument(name, uri, mimeType, toByteArray(uri, context),formatMegabytesOrKilobytes(sizeBytes, 2), sizeBytes))
            }
            documentsList.setValue(documents)
        } else {
            errorEvent.value = ViewState.Idle.INSTANCE
        }

    }

    fun scanImageFile(context: Context) {
        val path = cameraPhotoPath
        if (path != null) {
            // Broadcasts the photo's path so the media scanner indexes it. Nothing happens unless
            // takePhoto has recorded a path.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.setData(Uri.fromFile(File(path)))
            context.sendBroadcast(intent)
        }
    }


    fun clearEventHistory() {
        // Drops only the newest action, so the next advanceProgress call steps on from the one
        // before it.
        if (saveEvents.isNotEmpty()) saveEvents.removeAt(saveEvents.lastIndex)
    }

    // ---------- Cleanup ----------
    fun resetPhotoState() {
        // Once the path is cleared, scanImageFile and deletePhotoFile have nothing to act on.
        cameraPhotoPath = null
        photoUri.value = null
    }
    fun takePhoto(context: Context) {
        val documents = documentsList.getValue()
        // no more than 6 documents
        if (documents != null && documents.size == 6) {
            errorEvent.value = ViewState.Loading.INSTANCE
            return
        }

        // Any IOException from createImageFile, including MissingFileException, propagates to the
        // caller.
        val photoFile = createImageFile(context)
        cameraPhotoPath = photoFile.absolutePath
        val authority = "com.example.welmevio"
        // The authority must match a FileProvider declared in the app manifest, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(context, authority, photoFile)
        photoUri.value = uri
    }

    private val errorEvent = SingleLiveEvent<ViewState>()
    val errorEvents: SingleLiveEvent<ViewState> = errorEvent

    /**
     * A Joda pattern, created on first use, that gives second-level timestamps for photo file
     * names.
     */
    private val formatter: DateTimeFormatter by lazy { DateTimeFormat.forPattern("yyyyMMdd_HHmmss") }



    /**
     * Moves through Sending, then either Sent or Error, once per sendDocument call.
     */
    private val sendState = MutableLiveData<SendState>()
    val sendStateData: LiveData<SendState> = sendState

    fun release() {
    }

    fun deletePhotoFile() {
        val path = cameraPhotoPath
        if (path != null) {
            val imageFile = File(path)
            // Deletes the file but keeps the path, so a later scanImageFile still broadcasts that
            // path.
            imageFile.delete()
        }
    }

    init {
        // postValue delivers the empty list asynchronously. Until the main thread applies it,
        // documentsList.value is null.
        documentsList.postValue(emptyList())
    }



    companion object{
    }

}
