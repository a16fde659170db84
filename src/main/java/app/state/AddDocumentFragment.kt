/*
 * Lets the user assemble the documents for a procedure step, either by picking files or by taking
 * a photo, and only allows continuing once the list is non-empty. The shared
 * ProcedureStepViewModel owns the document list and the photo file. This fragment observes its
 * documents, photo URI and error streams and renders them. Tapping the photo area checks the
 * camera permission, then asks the view model to take a photo. The URI the view model publishes
 * opens a chooser whose result returns in onActivityResult, where a picked URI is imported, an
 * empty success is treated as the captured photo, and a cancel deletes the photo file.
 */
package app.state

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.adapter.DocumentAdapter
import app.binding.ProcedureAddDocumentBinding
import fr.fenmeria.welmevio.views.SpacingItemDecoration
import step.ConsentValue
import documents.ProcedureDocument as DisplayType
import app.util.createImagePickerIntent
import app.util.setProgressColor
import app.util.showConfirmDialog
import base.fragment.BaseBindingFragment
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.universes.sante.procedure.ProcedureStepActivity
import fr.fenmeria.welmevio.utils.SupportedFormats
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import procedure2.ProcedureStepViewModel

/**
 * This fragment gives the possibility for users to add their documents
 * They can either import prexisting Images ou take directly a picture
 */
class AddDocumentFragment : BaseBindingFragment<ProcedureAddDocumentBinding>(),
    DocumentAdapter.Listener,
    ConsentValue {
    private val viewModel: ProcedureStepViewModel by sharedViewModel()

    /**
     * The adapter is created once per fragment instance and reused if the view is recreated, which
     * is why onDestroyView detaches it from the RecyclerView.
     */
    private val adapter = DocumentAdapter(R.drawable.ic_trash)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProcedureAddDocumentBinding {
        return ProcedureAddDocumentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ProcedureStepActivity)?.setPermissionCallback(this) // NOSONAR
        setupViews()
        observeViewModel()
    }

    override fun onCameraRequested() {
        openCamera()
    }

    override fun onDeleteDocument(documentUri: Uri) {
        context?.let { ctx ->
            val message = getString(R.string.sante_proceeding_add_document_confirm_delete_text)
            ctx.showConfirmDialog(message) {
                viewModel.removeDocument(documentUri)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PICK_IMPORT) {
            if (resultCode == Activity.RESULT_OK && (data?.clipData != null || data?.data != null)) {
                onPickResult(data)
            } else if (resultCode == Activity.RESULT_OK) {
                onEmptyPick()
            } else {
                cancelPick()
            }
            // The photo state is reset after every outcome of the pick request, whether it was
            // imported, an empty pick or a cancel.
            viewModel.resetPhotoState()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before the view is destroyed, so the longer-lived adapter no
        // longer references this RecyclerView.
        binding.documentRv.adapter = null
        super.onDestroyView()
    }

    private fun setupViews() {
        setupHeader()
        bindTitles()
        showStepFormats()
        setupRecyclerView()
        // Continue starts enabled and stays so until the first documents emission; showDocuments
        // then toggles it on each list update.
        enableSubmitButton()
        setupAddButton()
    }

    private fun bindTitles() {
        // A missing argument reads as an empty string, which hides the view instead of showing a
        // blank line.
        binding.stepTitleTv.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        binding.stepTitleTv.text = title
        binding.stepSubtitleTv.visibility = if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE
        binding.stepSubtitleTv.text = subtitle
    }

    private val title: String
        get() = arguments?.getString(KEY_ARG_TITLE) ?: ""

    private val subtitle: String
        get() = arguments?.getString(KEY_ARG_SUBTITLE) ?: ""

    private val progress: Int
        get() = arguments?.getInt(KEY_ARG_PROGRESS, 0) ?: 0

    private fun setupHeader() {
        with(binding.stepHeader) {
            stepHeaderTitleTv.text = getString(R.string.sante_proceeding_step_add_document_header_title)
            stepHeaderProgress.progress = progress
            stepHeaderProgress.setProgressColor(ContextCompat.getColor(requireContext(), R.color.univers_sante_dark))
        }
    }

    private fun showStepFormats() {
        // The supported format labels fill the string's placeholder. For example, labels A and B
        // produce "A, B".
        binding.stepFormatsTv.text = getString(R.string.sante_proceeding_step_formats)
                .format(SupportedFormats.labels().joinToString(", "))
    }

    private fun setupRecyclerView() {
        with(binding.documentRv) {
            // The listener is set on the adapter before it is attached, so delete and camera
            // callbacks reach this fragment from the first bind.
            this@AddDocumentFragment.adapter.setListener(this@AddDocumentFragment)
            adapter = this@AddDocumentFragment.adapter
            addItemDecoration(SpacingItemDecoration(
                context.resources.getDimensionPixelOffset(R.dimen.refund_document_spacing)
            ))
        }
    }

    private fun setupAddButton() {
        with(binding) {
            takePhotoLayout.setOnClickListener { requestCameraPermission() }
        }
    }

    private fun observeViewModel() {
        observeDocuments()
        observeUri()
        observeErrors()
    }

    private fun observeDocuments() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view subscribes again without duplicates.
        viewModel.documents.observe(viewLifecycleOwner,
            Observer { showDocuments(it) })
    }

    private fun observeUri() {
        // Null emissions are ignored. A non-null URI immediately launches the picker.
        viewModel.photoUriEvent.observe(viewLifecycleOwner,
            Observer { it?.let { uri -> openDocumentWith(uri) } })
    }

    private fun observeErrors() {
        // Each error event selects one of three messages by its state type. The message stays
        // visible until the next documents update hides it.
        viewModel.errorEvents.observe(viewLifecycleOwner, Observer { error ->
            when (error) {
                is ViewState.Idle -> showMaxSizeError()
                is ViewState.Loading -> showMaxNumberError()
                is ViewState.Failed -> showMimeTypeError()
            }
        })
    }

    private fun showDocuments(documents: List<DisplayType>) {
        binding.addDocumentErrorTv.visibility = View.GONE
        // An empty list dims Continue to 0.3 alpha and clears its click listener. Any documents
        // restore full alpha and the advanceProgress action.
        if(documents.isEmpty()){ disableSubmitButton() } else { enableSubmitButton() }
        adapter.submitList(documents)
    }

    private fun showMaxNumberError() {
        binding.addDocumentErrorTv.visibility = View.VISIBLE
        binding.addDocumentErrorTv.text = getString(R.string.sante_proceeding_add_document_max_number_reached)
    }

    private fun showMaxSizeError() {
        binding.addDocumentErrorTv.visibility = View.VISIBLE
        binding.addDocumentErrorTv.text = getString(R.string.sante_proceeding_add_document_max_size_reached)
    }

    private fun showMimeTypeError() {
        binding.addDocumentErrorTv.visibility = View.VISIBLE
        binding.addDocumentErrorTv.text = getString(R.string.sante_proceeding_add_document_mimetype_not_allowed)
    }

    private fun enableSubmitButton() {
        with(binding.continueBtn){
            alpha = 1f
            setOnClickListener { viewModel.advanceProgress() }
        }
    }

    private fun disableSubmitButton(){
        with(binding.continueBtn){
            alpha = 0.3f
            setOnClickListener(null)
        }
    }

    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The request is made on the activity, so the permission result is delivered to the
            // activity rather than to this fragment.
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION
            )
        } else {
            // If the permission is already granted, the camera opens without prompting.
            openCamera()
        }
    }

    private fun openCamera() {
        // If the fragment is detached, the context is null and no photo is requested.
        context?.let { ctx ->
            viewModel.takePhoto(ctx)
        }
    }

    private fun cancelPick() {
        viewModel.deletePhotoFile()
    }

    private fun onPickResult(data: Intent?) {
        // Only the single data URI is imported. The prepared photo file is then deleted because a
        // file was chosen instead.
        val uri = data?.data
        if (uri != null) {
            viewModel.importDocument(uri, requireContext())
        }
        viewModel.deletePhotoFile()
    }

    private fun onEmptyPick() {
        // An OK result without data means the photo was captured into the last published URI, so
        // that URI is added as a document and then scanned.
        viewModel.photoUriEvent.value?.let { uri -> viewModel.addImportedDocument(uri, requireContext()) }
        context?.let(viewModel::scanImageFile)
    }

    private fun openDocumentWith(uri: Uri) {
        // The chooser accepts any type but is narrowed to the supported MIME types. If no app can
        // handle the intent, nothing is launched and no result will arrive.
        val intent = activity?.createImagePickerIntent(uri, "*/*", SupportedFormats.mimeTypes())
        intent?.let {
            if (it.resolveActivity(requireActivity().packageManager) != null) {
                startActivityForResult(it, REQUEST_PICK_IMPORT)
            }
        }
    }

    private val REQUEST_CAMERA_PERMISSION = 1
    private val REQUEST_PICK_IMPORT = 100

    companion object {
        private const val KEY_ARG_PROGRESS =
            "ProcedureAddDocumentFragment.KEY_ARG_PROGRESS"

        private const val KEY_ARG_TITLE =
            "ProcedureAddDocumentFragment.KEY_ARG_TITLE"

        private const val KEY_ARG_SUBTITLE =
            "ProcedureAddDocumentFragment.KEY_ARG_SUBTITLE"

        /**
         * The values are stored in the arguments Bundle so they survive fragment recreation. The
         * title, subtitle and progress getters read them back, defaulting to empty strings and 0.
         */
        fun newInstance(
            progress: Int,
            title: String,
            subtitle: String
        ) = AddDocumentFragment().apply {
            val data = Bundle()
            data.putInt(KEY_ARG_PROGRESS, progress)
            data.putString(KEY_ARG_TITLE, title)
            data.putString(KEY_ARG_SUBTITLE, subtitle)
            arguments = data
        }
    }
}
