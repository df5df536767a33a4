/*
 * A search bar that inflates its own input layout and passes text edits and keyboard actions to a
 * SearchView.OnQueryTextListener. It shows a clear button only while the field holds text.
 * initViews must run before the other methods, because the field and close button stay null until
 * then and several methods dereference them with !!. Keyboard requests go through
 * setImeVisibility. If the input method is not yet active for the field, pendingShowIme defers the
 * request until onCreateInputConnection posts showImeRunnable.
 */
package com.obvovan.search.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView

import com.obvovan.search.R

class CustomSearchView : LinearLayoutCompat {
    private var searchEditText: AppCompatAutoCompleteTextView? = null
    private var defaultQueryHint: String? = null
    private var closeButton: ImageView? = null
    private var lastQuery: CharSequence? = null
    private var queryTextListener: SearchView.OnQueryTextListener? = null
    // Set when the keyboard was requested before the view could take input.
    private var pendingShowIme = false
    private var editClickListener: OnEditClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs)

    fun setOnEditClickListener(onEditClickListener: OnEditClickListener){
        editClickListener = onEditClickListener
    }

    /**
     * The layout is attached to this view. The watcher and editor listener are wired here, so no
     * query callbacks fire before this call.
     */
    fun initViews() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.search_view_bar_input, this, true)
        searchEditText = rootView.findViewById(R.id.search_src_text)
        searchEditText?.addTextChangedListener(textWatcher)
        searchEditText?.setOnEditorActionListener(editorActionListener)
        searchEditText?.setCursorVisible(true)

        closeButton = rootView.findViewById(R.id.search_close_btn)
        closeButton?.setOnClickListener(closeClickListener)

        defaultQueryHint = context.getString(com.obvovan.base.R.string.search_input_hint)
        // This runs after defaultQueryHint is read, so an unset queryHint already resolves to the
        // resource string.
        updateQueryHint()
    }

    private val closeClickListener = OnClickListener { v: View ->
        if (v === closeButton) {
            onCloseClicked()
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            this@CustomSearchView.onTextChanged(s)
        }

        override fun afterTextChanged(s: Editable) {}
    }
    /**
     * Every editor action submits and then notifies editClickListener, whatever its actionId or
     * key event. Returning true consumes the action.
     */
    private val editorActionListener = TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
        onSubmitQuery()
        editClickListener?.onEditClick()
        true
    }

    /**
     * An empty field is left alone. Clearing the text fires the text watcher, which hides the
     * close button, before focus and the keyboard are requested.
     */
    fun onCloseClicked() {
        val text = searchEditText!!.text
        if (!TextUtils.isEmpty(text)) {
            searchEditText!!.setText("")
            searchEditText!!.requestFocus()
            setImeVisibility(true)
        }
    }

    /**
     * A keyboard request that was deferred is retried once an input connection exists. Removing
     * the callback before posting keeps at most one queued.
     */
    override fun onCreateInputConnection(editorInfo: EditorInfo?): InputConnection? {
        val input = super.onCreateInputConnection(editorInfo)
        if (pendingShowIme) {
            removeCallbacks(showImeRunnable)
            post(showImeRunnable)
        }
        return input
    }

    fun onSubmitQuery() {
        val query = searchEditText!!.text
        if (query != null) {
            // A whitespace-only query such as "  " has a trimmed length of 0 and is ignored.
            if (TextUtils.getTrimmedLength(query) > 0) {
                // The keyboard is hidden when there is no listener or when the listener returns
                // false.
                if ((queryTextListener == null) || !queryTextListener!!.onQueryTextSubmit(query.toString())) {
                    setImeVisibility(false)
                }
            }
        }
    }

    /**
     * This holds the last text seen, so repeated identical text is not reported twice.
     */
    private var previousText: String? = null

    fun onTextChanged(newText: CharSequence) {
        lastQuery = searchEditText!!.text
        updateCloseButton()
        // Setting "cat" twice in a row calls onQueryTextChange only once.
        if (queryTextListener != null && !TextUtils.equals(newText, previousText)) {
            queryTextListener!!.onQueryTextChange(newText.toString())
        }
        previousText = newText.toString()
    }

    fun setOnQueryTextListener(listener: SearchView.OnQueryTextListener) {
        queryTextListener = listener
    }

    private val showImeRunnable = Runnable {
        showSoftInputIfNecessary()
    }

    /**
     * The flag is cleared after showing, so a later post of the runnable does nothing.
     */
    fun showSoftInputIfNecessary() {
        if (pendingShowIme) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(searchEditText, 0)
            pendingShowIme = false
        }
    }

    /**
     * Hiding and showing directly both cancel any pending show. Showing is deferred only while the
     * input method is not active for the field.
     */
    fun setImeVisibility(visible: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (!visible) {
            pendingShowIme = false
            removeCallbacks(showImeRunnable)
            imm.hideSoftInputFromWindow(windowToken, 0)
        } else if (imm.isActive(searchEditText)) {
            pendingShowIme = false
            removeCallbacks(showImeRunnable)
            imm.showSoftInput(searchEditText, 0)
        } else {
            pendingShowIme = true
        }
    }

    val query: CharSequence?
        get() = searchEditText?.text

    /**
     * setText fires the text watcher. The cursor is then moved to the end: for "abc", the
     * selection becomes 3.
     */
    fun setQuery(query: CharSequence?) {
        searchEditText?.setText(query)
        searchEditText?.text?.let {
            searchEditText?.setSelection(it.length)
            lastQuery = it
        }
    }

    fun updateQueryHint() {
        searchEditText?.hint = queryHint
    }

    /**
     * A null value falls back to the default hint, so setting null restores it. The setter pushes
     * the new hint straight to the field.
     */
    var queryHint: String? = null
        get() = if (field != null) field else defaultQueryHint
        set(value) {
            field = value
            updateQueryHint()
        }

    fun showFocus(): Boolean {
        requestFocus()
        searchEditText?.requestFocus()
        return true
    }

    /**
     * The drawable state tracks the visibility, enabled while text is present.
     */
    fun updateCloseButton() {
        val hasText = !TextUtils.isEmpty(searchEditText!!.text)
        closeButton!!.visibility = if (hasText) VISIBLE else GONE
        val closeImage = closeButton!!.drawable
        closeImage?.setState(if (hasText) ENABLED_STATE_SET else EMPTY_STATE_SET)
    }

    interface OnEditClickListener{
        fun onEditClick()
    }
}
