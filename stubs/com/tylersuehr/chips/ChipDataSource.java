// Stand-in for the chips input library's com.tylersuehr.chips.ChipDataSource (chips-input-layout
// is not served by any registry): the selected chips, the chips offered while typing, and the
// titles that are already added elsewhere (a chip with such a title is refused).
package com.tylersuehr.chips;

import java.util.ArrayList;
import java.util.List;

public class ChipDataSource {
    private final List<Chip> selectedChips = new ArrayList<>();
    private final List<Chip> filterableChips = new ArrayList<>();
    private final List<String> alreadyAddedTitles = new ArrayList<>();

    public List<Chip> getSelectedChips() {
        return selectedChips;
    }

    public void setSelectedChips(List<? extends Chip> chips) {
        selectedChips.clear();
        if (chips != null) {
            selectedChips.addAll(chips);
        }
    }

    public void setFilterableChips(List<? extends Chip> chips) {
        filterableChips.clear();
        if (chips != null) {
            filterableChips.addAll(chips);
        }
    }

    public void setAlreadyAddedTitles(List<String> titles) {
        alreadyAddedTitles.clear();
        if (titles != null) {
            alreadyAddedTitles.addAll(titles);
        }
    }

    public boolean isSelected(Chip chip) {
        return selectedChips.contains(chip) || indexOfTitle(selectedTitles(), chip.getTitle()) >= 0;
    }

    public boolean isAlreadyAdded(Chip chip) {
        return indexOfTitle(alreadyAddedTitles, chip.getTitle()) >= 0;
    }

    /** Chips offered for the typed text: titles that contain it and are not selected yet. */
    public List<Chip> filter(CharSequence text) {
        List<Chip> matches = new ArrayList<>();
        String typed = text == null ? "" : text.toString().trim().toLowerCase();
        if (typed.isEmpty()) {
            return matches;
        }
        for (Chip chip : filterableChips) {
            String title = chip.getTitle();
            if (title != null && title.toLowerCase().contains(typed) && !isSelected(chip)) {
                matches.add(chip);
            }
        }
        return matches;
    }

    private List<String> selectedTitles() {
        List<String> titles = new ArrayList<>();
        for (Chip chip : selectedChips) {
            titles.add(chip.getTitle());
        }
        return titles;
    }

    private static int indexOfTitle(List<String> titles, String title) {
        for (int i = 0; i < titles.size(); i++) {
            if (titles.get(i) != null && titles.get(i).equalsIgnoreCase(title)) {
                return i;
            }
        }
        return -1;
    }
}
