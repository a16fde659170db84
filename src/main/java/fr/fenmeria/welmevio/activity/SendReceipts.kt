/*
 * Collects proof documents for one claim and uploads them as JSON. onCreate fills the
 * document-type spinner from the home model, builds ReceiptsAdapter on the shared documents list
 * and asks ClaimReceiptHelper to load the claim, which arrives through ClaimReceiptViewModel into
 * claim. Picked photos and PDFs are appended in onActivityResult. sendDocuments encodes them on a
 * worker thread and post sends them on the main thread. Every outcome goes through showResult,
 * which opens SendResultActivity and waits for its answer under REQUEST_SEND_RESULT.
 */
package fr.fenmeria.welmevio.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.claim.receipt.ClaimReceiptHelper
import app.util.UriExtKt
import dialogs.AlertDialogs
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.decla.SendResultActivity
import fr.fenmeria.welmevio.activity.timeline.justificatifs.JustificatifReceiver
import fr.fenmeria.welmevio.adapter.ReceiptsAdapter
import fr.fenmeria.welmevio.model.PlisInfos
import fr.fenmeria.welmevio.model.UploadDocument
import fr.fenmeria.welmevio.model.ext.UploadDocumentExt
import fr.fenmeria.welmevio.model.generated.selfcarenonauto.DocumentDto
import fr.fenmeria.welmevio.model.generated.selfcarenonauto.EnvoiDocumentsExpertRequest
import fr.fenmeria.welmevio.model.ws.DocType
import fr.fenmeria.welmevio.model.ws.ResponseDallalio
import fr.fenmeria.welmevio.model.ws.SendDocResponse
import fr.fenmeria.welmevio.network.RetrofitClient
import fr.fenmeria.welmevio.utils.AppPreferences
import fr.fenmeria.welmevio.utils.DeviceInfo
import fr.fenmeria.welmevio.utils.SessionManager
import com.google.gson.Gson
import listener.ReceiptsListener
import nortavik.ClaimReceiptViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends proofs ("justificatifs") for one claim. The user picks the document type offered by the
 * home model for the claim's universe, adds photos or one file, then sends them either to the
 * insurer (POST api/sinistres/{id}/documents, then the envelope naming the document id it answers,
 * POST api/sinistres/{idSin}/plis with the claim's type) or, for an expert receiver, to the
 * expert's mission (POST api/dallalio-selfcare-non-auto/missions/{id}/documents). The claim comes
 * from the stored claims through ClaimReceiptHelper. The outcome is shown by SendResultActivity in
 * its "SEND_DOC" mode.
 */
class SendReceipts : SessionActivity(), ReceiptsListener {

    private lateinit var adapter: ReceiptsAdapter
    private lateinit var docTypeSpinner: Spinner
    private lateinit var loadingLayout: View
    private lateinit var sendButton: Button

    /**
     * The one list that the adapter shows and that sendDocuments sends; picks append to it and
     * deletions remove from it, each followed by replaceDocuments.
     */
    private val documents = ArrayList<UploadDocument>()
    private var docTypes: List<DocType> = emptyList()
    /**
     * Null until the spinner reports a selection; canAddDocument and sendDocuments both refuse to
     * go on while it is null.
     */
    private var selectedDocType: DocType? = null
    /**
     * Filled asynchronously by the view model. If the insurer upload answers before the claim
     * arrives, the envelope gets an empty claim type.
     */
    private var claim: ResponseDallalio? = null

    private val claimViewModel: ClaimReceiptViewModel by viewModel()

    /**
     * Read from the intent on each access; a missing extra gives an empty string, which selects
     * the transversal colour.
     */
    private val universe: String
        get() = intent?.getStringExtra(EXTRA_UNIVERSE) ?: ""

    private val sinisterId: String
        get() = intent?.getStringExtra(EXTRA_SINISTER_ID) ?: ""

    /**
     * A missing receiver extra falls back to JustificatifReceiver.Fenmeria.INSTANCE, so such an
     * intent takes the non-expert path in post.
     */
    private val receiver: JustificatifReceiver
        get() = intent?.getParcelableExtra(EXTRA_RECEIVER) ?: JustificatifReceiver.Fenmeria.INSTANCE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_receipts)

        val toolbar = ActivityCompat.requireViewById<Toolbar>(this, R.id.layout_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // One universe colour tints the toolbar, the adapter and the send button.
        val color = ContextCompat.getColor(this, universeColor())
        toolbar.setBackgroundColor(color)
        ActivityCompat.requireViewById<TextView>(this, R.id.layout_toolbar_title).text = getString(R.string.send_receipts_title)
        ActivityCompat.requireViewById<TextView>(this, R.id.send_receipts_receiver).text =
            getString(R.string.send_receipts_receiver, getString(receiver.labelRes))

        loadingLayout = ActivityCompat.requireViewById(this, R.id.send_receipts_loading)
        // Hidden until sendDocuments starts; showResult hides it again.
        loadingLayout.visibility = View.GONE

        docTypes = findDocTypes()
        docTypeSpinner = ActivityCompat.requireViewById(this, R.id.send_receipts_doc_type)
        // Labels are in the same order as docTypes, so a spinner position indexes docTypes
        // directly; a null label shows as an empty entry.
        docTypeSpinner.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            docTypes.map { it.libeleFiletype ?: "" }
        )
        // A spinner that has items reports its first item once it is laid out, so selectedDocType
        // is normally set without a tap. With no types it stays null, and no document can be
        // added.
        docTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedDocType = docTypes[position]
                // The listener reads adapter, which is assigned below; it must not fire before
                // that assignment.
                adapter.updateItemLimit(docTypes[position].libeleFiletype)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedDocType = null
            }
        }

        adapter = ReceiptsAdapter(this, documents, color, universe, receiver)
        adapter.setupRecyclerView(ActivityCompat.requireViewById(this, R.id.send_receipts_rv))

        sendButton = ActivityCompat.requireViewById(this, R.id.send_receipts_send_btn)
        sendButton.setBackgroundColor(color)
        sendButton.setOnClickListener { sendDocuments() }

        // Only the latest emitted claim is kept; post reads it when it builds the envelope.
        claimViewModel.getDallalioLiveData().observe(this) { claim = it }
        // Starts loading the claim for sinisterId; the result comes through the observer
        // registered just above.
        ClaimReceiptHelper.sendClaimReceipt(this, sinisterId)
    }

    /**
     * The document types of the claim's universe in the home model; a legal-protection claim
     * ("from history") takes the universe's PJ list.
     */
    private fun findDocTypes(): List<DocType> {
        // Universe names are matched ignoring case, e.g. "auto" finds a universe named "Auto"; the
        // first match wins.
        val homeUniverse = SessionManager.getInstance().homeModel?.listUnivers
            ?.firstOrNull { universe.equals(it.lnNomUnv, ignoreCase = true) }
        val types = if (intent.getBooleanExtra(EXTRA_FROM_HISTORY, false)) {
            homeUniverse?.tyDocUploadSinPj
        } else {
            homeUniverse?.tyDocUpload
        }
        // No home model, no matching universe or no list all give an empty spinner.
        return types ?: emptyList()
    }

    /**
     * This match is case-sensitive, unlike findDocTypes, so "auto" still gets the transversal
     * colour.
     */
    private fun universeColor(): Int = when (universe) {
        "Auto" -> R.color.univers_auto_dark
        "Habitation" -> R.color.univers_habitation_dark
        else -> R.color.univers_transvers_dark
    }

    override fun canAddDocument(recyclerView: RecyclerView?): Boolean {
        // Checked before any picker opens, so every added document follows a chosen type.
        if (selectedDocType == null) {
            AlertDialogs.showMessageDialog(this, getString(R.string.send_receipts_choose_type), getString(R.string.ok))
            return false
        }
        return true
    }

    /**
     * The first document may be photos or one file; after a photo only more photos can follow,
     * since the adapter hides the add row after a file.
     */
    override fun onAddDocument(documents: ArrayList<UploadDocument>?, recyclerView: RecyclerView?) {
        // With an empty list the user chooses photo (item 0) or file (item 1); once any document
        // is listed, only the photo picker opens.
        if (documents.isNullOrEmpty()) {
            val items = arrayOf(getString(R.string.send_receipts_pick_photo), getString(R.string.send_receipts_pick_file))
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.send_receipts_pick_title))
                .setItems(items) { _, which -> if (which == 0) pickPhoto() else pickFile() }
                .show()
        } else {
            pickPhoto()
        }
    }

    override fun onDeleteDocument(position: Int, documents: ArrayList<UploadDocument>?, recyclerView: RecyclerView?) {
        // Out-of-range positions are ignored; the list that is changed is this.documents, not the
        // parameter.
        if (position in this.documents.indices) {
            this.documents.removeAt(position)
            adapter.replaceDocuments(this.documents)
        }
    }

    private fun pickPhoto() {
        // CATEGORY_OPENABLE limits the results to URIs that can be opened as streams, which the
        // later Base64 encoding reads.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, REQUEST_PHOTO)
    }

    private fun pickFile() {
        // Only PDFs are offered as files.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf").addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, REQUEST_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_PHOTO, REQUEST_FILE -> {
                // A pick that returns no data leaves here; a result without RESULT_OK is dropped
                // on the next line.
                val uri: Uri = data?.data ?: return
                if (resultCode != Activity.RESULT_OK) return
                // The display name comes from the content provider; when it is empty, the URI's
                // last path segment is used, and failing that an empty name.
                val name = UriExtKt.getDisplayName(uri, this).ifEmpty { uri.lastPathSegment ?: "" }
                // The flag records which picker was used; it later decides compression and the
                // image/jpeg MIME type.
                documents.add(UploadDocument(name, uri, requestCode == REQUEST_PHOTO))
                adapter.replaceDocuments(documents)
            }
            REQUEST_SEND_RESULT -> {
                // In the timeline flow SendResultActivity closes with 199; the timeline reads it.
                if (resultCode == RESULT_TIMELINE) {
                    // Passes 199 on to the screen that started this one; any other result leaves
                    // the user here with the documents still listed.
                    setResult(RESULT_TIMELINE)
                    finish()
                }
            }
        }
    }

    private fun sendDocuments() {
        val docType = selectedDocType
        // Both a type and at least one document are required, and one message covers either case.
        if (docType == null || documents.isEmpty()) {
            AlertDialogs.showMessageDialog(this, getString(R.string.send_receipts_no_document), getString(R.string.ok))
            return
        }
        loadingLayout.visibility = View.VISIBLE
        // Stays disabled until showResult, so a second tap cannot start a parallel upload.
        sendButton.isEnabled = false
        // A copy, so changes to documents while the worker thread encodes do not alter what is
        // sent.
        val toSend = ArrayList(documents)
        // The receiver and the application context are captured on the main thread; the worker
        // uses only these, docType and toSend.
        val currentReceiver = receiver
        val context = applicationContext
        // Encoding the files can take a while, so it runs off the main thread.
        Thread {
            // Expert route: each document becomes a DocumentDto with its Base64 content,
            // image/jpeg for photos or the URI's MIME type for files, and the spinner label as
            // category, serialized with Gson.
            val body = if (currentReceiver is JustificatifReceiver.Expert) {
                val request = EnvoiDocumentsExpertRequest(toSend.map { document ->
                    DocumentDto(
                        titre = document.name,
                        fichier = base64(document, context),
                        typeMime = if (document.isImage) "image/jpeg" else UriExtKt.getMimeType(document.uri, context),
                        categorie = docType.libeleFiletype
                    )
                })
                Gson().toJson(request)
            } else {
                // Insurer route: UploadDocumentExt builds the body from the documents and the
                // type's file code.
                UploadDocumentExt.asDocumentBody(toSend, context, docType.fileCodeType).documentJsonElement.toString()
            }
            // The network call and every change to the views go back to the main thread.
            runOnUiThread { post(body.toRequestBody(JSON), currentReceiver) }
        }.start()
    }

    /**
     * Photos are compressed before encoding; files are encoded as they are.
     */
    private fun base64(document: UploadDocument, context: Context): String =
        if (document.isImage) UriExtKt.toCompressedBase64(document.uri, context, false)
        else UriExtKt.toBase64(document.uri, context)

    private fun post(body: RequestBody, currentReceiver: JustificatifReceiver) {
        // The session's access token is sent as a bearer header on each call.
        val authorization = "Bearer " + SessionManager.getInstance().authToken.access_token
        val apiService = RetrofitClient().apiService
        if (currentReceiver is JustificatifReceiver.Expert) {
            // The expert upload targets the receiver's mission id with the stored correlation id,
            // and its response alone decides the result.
            apiService.uploadDocuments(authorization, AppPreferences.getInstance().correlationId, currentReceiver.missionDarvaId, body)
                .enqueue(resultCallback())
            return
        }
        val deviceId = DeviceInfo.getClientId(this)
        apiService.sendDocuments(authorization, deviceId, sinisterId, body).enqueue(object : Callback<SendDocResponse> {
            override fun onResponse(call: Call<SendDocResponse>, response: Response<SendDocResponse>) {
                val idDoc = response.body()?.idDoc
                // Retrofit gives no body for a non-2xx answer, so such an answer, or a body
                // without idDoc, is reported as a failure with its HTTP code.
                if (idDoc == null) {
                    showResult(false, response.code().toString())
                    return
                }
                // The envelope lists only the id returned above and the claim type, which is empty
                // while the claim has not loaded.
                val pli = Gson().toJson(PlisInfos(listOf(idDoc), claim?.sinisterType ?: ""))
                // On the insurer route, the result of this second call decides what
                // SendResultActivity shows.
                apiService.sendPlis(authorization, deviceId, sinisterId, pli.toRequestBody(JSON)).enqueue(resultCallback())
            }

            override fun onFailure(call: Call<SendDocResponse>, t: Throwable) {
                showResult(false, null)
            }
        })
    }

    private fun <T> resultCallback() = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Success means a 2xx status; the code is passed on as text.
            showResult(response.isSuccessful, response.code().toString())
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // A network failure carries no HTTP code, so argCodeHttp is null.
            showResult(false, null)
        }
    }

    private fun showResult(success: Boolean, httpCode: String?) {
        // Retrofit on Android delivers callbacks on the main thread, so the views can be changed
        // here directly.
        loadingLayout.visibility = View.GONE
        sendButton.isEnabled = true
        val resultIntent = Intent(this, SendResultActivity::class.java)
        resultIntent.putExtra("TAG", "SEND_DOC")
        resultIntent.putExtra("argUniverse", universe)
        resultIntent.putExtra("ws_resp", success)
        resultIntent.putExtra("details", getString(R.string.send_receipts_success_details))
        resultIntent.putExtra("argCodeHttp", httpCode)
        // FROM_TIMELINE mirrors mustValidate; in that flow SendResultActivity can answer with 199,
        // which onActivityResult handles.
        resultIntent.putExtra("FROM_TIMELINE", intent.getBooleanExtra(EXTRA_MUST_VALIDATE, false))
        resultIntent.putExtra("IS_EXPERT", receiver is JustificatifReceiver.Expert)
        startActivityForResult(resultIntent, REQUEST_SEND_RESULT)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The up arrow behaves like back, so no result is set.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val EXTRA_UNIVERSE = "universe"
        const val EXTRA_SINISTER_ID = "sinisterId"
        const val EXTRA_MUST_VALIDATE = "mustValidate"
        const val EXTRA_FROM_HISTORY = "isFromHistory"
        const val EXTRA_RECEIVER = "receiver"

        private const val REQUEST_PHOTO = 1
        private const val REQUEST_FILE = 2
        private const val REQUEST_SEND_RESULT = 3
        /**
         * The result code received from SendResultActivity and passed on unchanged to the caller.
         */
        private const val RESULT_TIMELINE = 199

        /**
         * Both upload bodies and the envelope are sent as JSON.
         */
        private val JSON = "application/json".toMediaType()

        /**
         * mustValidate: opened from a claim's timeline, whose proofs tab waits for the result
         * (SendResultActivity's FROM_TIMELINE flow). isFromHistory: a legal-protection claim of the
         * claims history, which offers the universe's PJ document types.
         */
        @JvmStatic
        fun start(
            context: Context,
            universe: String?,
            sinisterId: String?,
            mustValidate: Boolean,
            isFromHistory: Boolean,
            receiver: JustificatifReceiver
        ) {
            // Null strings are stored as they are; the universe and sinisterId getters turn them
            // into empty strings.
            val intent = Intent(context, SendReceipts::class.java)
            intent.putExtra(EXTRA_UNIVERSE, universe)
            intent.putExtra(EXTRA_SINISTER_ID, sinisterId)
            intent.putExtra(EXTRA_MUST_VALIDATE, mustValidate)
            intent.putExtra(EXTRA_FROM_HISTORY, isFromHistory)
            // The receiver travels as a Parcelable and is read back by the receiver getter.
            intent.putExtra(EXTRA_RECEIVER, receiver)
            context.startActivity(intent)
        }
    }
}
