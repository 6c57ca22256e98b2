package com.dorrora.dorrora_one.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

/**
 * Spinner that, when tapped, opens a dialog instead of the drop-down: the dialog is titled by
 * setTitle, lists the text (toString) of the adapter's items under a search field that keeps only
 * the items containing the typed text, and closes with a button labelled by setPositiveButton.
 * Picking an item selects it in the spinner, so the OnItemSelectedListener fires as for any
 * Spinner. Without an adapter a tap opens nothing.
 */
public class CustomSearchableSpinner extends Spinner {
    private String title;
    private String positive_button;

    /**
     * The only constructor takes attributes, so the spinner is meant to be inflated from a layout.
     */
    public CustomSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveButton(String positive_button) {
        this.positive_button = positive_button;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        // The click is still reported as handled, so nothing else opens.
        if (adapter == null)
            return true;

        // The names are copied when the dialog opens, so adapter changes while it is open don't
        // show in it.
        final ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null toString shows as "null", as in the spinner itself.
            names.add("" + adapter.getItem(i));
        }
        // shown_positions.get(row) is the adapter position of the dialog's row.
        final ArrayList<Integer> shown_positions = new ArrayList<>();
        // Starts empty; showMatches fills it before the dialog shows.
        final ArrayAdapter<String> shown_names = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, new ArrayList<String>());

        Context context = getContext();
        EditText search = new EditText(context);
        search.setSingleLine(true);
        search.setHint(android.R.string.search_go);
        ListView list = new ListView(context);
        list.setAdapter(shown_names);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(positive_button, null)
                .create();

        // An empty search matches every name, since every string contains "", so the dialog opens
        // with the full list.
        showMatches(names, "", shown_positions, shown_names);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showMatches(names, s.toString(), shown_positions, shown_names);
            }
        });
        list.setOnItemClickListener((parent, view, row, id) -> {
            // A dialog row is mapped back to its adapter position. For example, with names Cairo,
            // Giza, Alex and the search "g", only Giza shows; shown_positions is [1], so row 0
            // selects position 1.
            setSelection(shown_positions.get(row));
            dialog.dismiss();
        });
        dialog.show();
        return true;
    }

    /**
     * Fills the dialog's list with the names that contain the search text, ignoring case.
     */
    private static void showMatches(ArrayList<String> names, String search, ArrayList<Integer> shown_positions,
                                    ArrayAdapter<String> shown_names) {
        // Trimming means spaces typed around the text don't filter anything out. Both sides are
        // lower-cased with the default locale.
        String text = search.trim().toLowerCase();
        ArrayList<String> matches = new ArrayList<>();
        // Positions and names are rebuilt together, so row i of the list always pairs with
        // shown_positions.get(i).
        shown_positions.clear();
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).toLowerCase().contains(text)) {
                shown_positions.add(i);
                matches.add(names.get(i));
            }
        }
        shown_names.clear();
        shown_names.addAll(matches);
    }
}
