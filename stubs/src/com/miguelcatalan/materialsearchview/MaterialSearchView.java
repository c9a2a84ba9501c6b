// Stand-in for MaterialSearchView (com.miguelcatalan:materialsearchview, not served by any
// registry here): a working search widget. A FrameLayout, hidden until showSearch(), holding a
// one-line EditText (id R.id.searchTextView) over a list of suggestions. Typing reports
// onQueryTextChange; the keyboard's search action (or a suggestion, with setSubmitOnClick(true))
// reports onQueryTextSubmit, and unless the listener handles it the search closes. Showing and
// closing report onSearchViewShown and onSearchViewClosed.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torlator.awe.R;

/**
 * Built in code rather than inflated from the library's layout, so there are no back, voice or
 * clear buttons, which the library's view has.
 */
public class MaterialSearchView extends FrameLayout {
    private final EditText mSearchTextView;
    private final ListView mSuggestionsListView;
    private final ArrayAdapter<String> mSuggestionsAdapter;
    private OnQueryTextListener mOnQueryTextListener;
    private SearchViewListener mSearchViewListener;
    private boolean mSubmitOnClick;
    private boolean mSearchOpen;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mSearchTextView = new EditText(context);
        mSearchTextView.setId(R.id.searchTextView);
        mSearchTextView.setSingleLine(true);
        mSearchTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchTextView.setOnEditorActionListener((view, actionId, event) -> {
            submitQuery();
            return true;
        });
        mSearchTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mOnQueryTextListener != null) {
                    mOnQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSuggestionsAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        mSuggestionsListView = new ListView(context);
        mSuggestionsListView.setAdapter(mSuggestionsAdapter);
        mSuggestionsListView.setOnItemClickListener((parent, view, position, id) ->
                setQuery(mSuggestionsAdapter.getItem(position), mSubmitOnClick));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(mSearchTextView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(mSuggestionsListView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setVisibility(GONE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        mSearchViewListener = listener;
    }

    public void setHint(CharSequence hint) {
        mSearchTextView.setHint(hint);
    }

    /**
     * Whether clicking a suggestion submits it, rather than only putting it in the field.
     */
    public void setSubmitOnClick(boolean submitOnClick) {
        mSubmitOnClick = submitOnClick;
    }

    /**
     * Every suggestion stays listed just as given. The library instead filters the list against
     * the typed text.
     */
    public void setSuggestions(String[] suggestions) {
        mSuggestionsAdapter.clear();
        mSuggestionsAdapter.addAll(suggestions);
    }

    /**
     * Clicking the item opens the search.
     */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    public void setQuery(CharSequence query, boolean submit) {
        mSearchTextView.setText(query);
        if (query != null) {
            mSearchTextView.setSelection(mSearchTextView.length());
        }
        if (submit) {
            submitQuery();
        }
    }

    public boolean isSearchOpen() {
        return mSearchOpen;
    }

    public void showSearch() {
        showSearch(true);
    }

    /**
     * The animate argument is ignored here and the view just becomes visible, whereas the library
     * animates the reveal when it is true.
     */
    public void showSearch(boolean animate) {
        if (mSearchOpen) {
            return;
        }
        mSearchOpen = true;
        setVisibility(VISIBLE);
        mSearchTextView.requestFocus();
        if (mSearchViewListener != null) {
            mSearchViewListener.onSearchViewShown();
        }
    }

    public void closeSearch() {
        if (!mSearchOpen) {
            return;
        }
        mSearchOpen = false;
        mSearchTextView.setText(null);
        mSearchTextView.clearFocus();
        setVisibility(GONE);
        if (mSearchViewListener != null) {
            mSearchViewListener.onSearchViewClosed();
        }
    }

    private void submitQuery() {
        String query = mSearchTextView.getText().toString();
        if (mOnQueryTextListener == null || !mOnQueryTextListener.onQueryTextSubmit(query)) {
            closeSearch();
        }
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }
}
