// Stand-in for the chips input library's com.tylersuehr.chips.ChipsInputLayout (chips-input-layout
// is not served by any registry). A small working replacement: the selected chips in a wrapping
// row (a tap removes one), a text field, and below it the offered chips that match the typed text
// (a tap selects one). Selection changes, refusals and each newly selected chip are reported to the
// listeners.
package com.tylersuehr.chips;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import java.util.ArrayList;
import java.util.List;

public class ChipsInputLayout extends LinearLayout {
    private final ChipDataSource chipDataSource = new ChipDataSource();
    private final FlexboxLayout chipsRow;
    private final EditText editText;
    private final LinearLayout filteredList;
    private OnChipsInputTextChangedListener textChangedListener;
    private OnChipsInputSelectedItemsChangedListener selectedItemsChangedListener;
    private OnErrorMessagesListener errorMessagesListener;

    public ChipsInputLayout(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet goes only to LinearLayout, so the library's own XML attributes for styling
     * the chips, hint and field are ignored here, unlike the library, which reads them to style
     * its views.
     */
    public ChipsInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        chipsRow = new FlexboxLayout(context);
        chipsRow.setFlexWrap(FlexWrap.WRAP);
        editText = new EditText(context);
        editText.setSingleLine(true);
        filteredList = new LinearLayout(context);
        filteredList.setOrientation(VERTICAL);
        addView(chipsRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(filteredList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showFilteredChips(s);
                if (textChangedListener != null) {
                    textChangedListener.onChipsInputTextChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public ChipDataSource getChipDataSource() {
        return chipDataSource;
    }

    public List<Chip> getSelectedChips() {
        return new ArrayList<>(chipDataSource.getSelectedChips());
    }

    public void setSelectedChipList(List<? extends Chip> chips) {
        chipDataSource.setSelectedChips(chips);
        showSelectedChips();
    }

    public void setFilterableChipList(List<? extends Chip> chips) {
        chipDataSource.setFilterableChips(chips);
        showFilteredChips(editText.getText());
    }

    /** The text typed so far. */
    public String getEditTextData() {
        return editText.getText().toString().trim();
    }

    /**
     * Selects the chip: true when it was added; false, with a message to the error listener, when
     * its title is selected already or already added elsewhere.
     */
    public boolean addSelectedChip(Chip chip) {
        if (chipDataSource.isSelected(chip)) {
            if (errorMessagesListener != null) {
                errorMessagesListener.onChipAlreadySelected(chip.getTitle() + " is already selected");
            }
            return false;
        }
        if (chipDataSource.isAlreadyAdded(chip)) {
            if (errorMessagesListener != null) {
                errorMessagesListener.onChipAlreadyAdded(chip.getTitle() + " is already added");
            }
            return false;
        }
        chipDataSource.getSelectedChips().add(chip);
        editText.setText("");
        showSelectedChips();
        if (errorMessagesListener != null) {
            errorMessagesListener.onChipSelected(chip);
        }
        if (selectedItemsChangedListener != null) {
            selectedItemsChangedListener.onSelectedItemsChanged();
        }
        return true;
    }

    public void setOnChipsInputTextChangedListener(OnChipsInputTextChangedListener listener) {
        textChangedListener = listener;
    }

    public void setOnChipsInputSelectedItemsChangedListener(OnChipsInputSelectedItemsChangedListener listener) {
        selectedItemsChangedListener = listener;
    }

    public void setOnErrorMessagesListener(OnErrorMessagesListener listener) {
        errorMessagesListener = listener;
    }

    private void showSelectedChips() {
        chipsRow.removeAllViews();
        for (Chip chip : chipDataSource.getSelectedChips()) {
            TextView chipView = new TextView(getContext());
            // Each chip is a plain TextView with its title and a cross, with no avatar and no
            // details view, unlike the library, which draws chips as views that can show the
            // avatar.
            chipView.setText(chip.getTitle() + "  \u00d7");
            chipView.setPadding(24, 8, 24, 8);
            chipView.setOnClickListener(v -> {
                chipDataSource.getSelectedChips().remove(chip);
                showSelectedChips();
                if (selectedItemsChangedListener != null) {
                    selectedItemsChangedListener.onSelectedItemsChanged();
                }
            });
            chipsRow.addView(chipView);
        }
    }

    private void showFilteredChips(CharSequence text) {
        filteredList.removeAllViews();
        for (Chip chip : chipDataSource.filter(text)) {
            TextView item = new TextView(getContext());
            item.setText(chip.getTitle());
            item.setPadding(24, 16, 24, 16);
            item.setOnClickListener(v -> addSelectedChip(chip));
            filteredList.addView(item);
        }
    }

    public interface OnChipsInputTextChangedListener {
        void onChipsInputTextChanged(CharSequence text);
    }

    public interface OnChipsInputSelectedItemsChangedListener {
        void onSelectedItemsChanged();
    }

    public interface OnErrorMessagesListener {
        void onChipAlreadySelected(String message);

        void onChipSelected(Chip chip);

        void onChipAlreadyAdded(String message);
    }
}
