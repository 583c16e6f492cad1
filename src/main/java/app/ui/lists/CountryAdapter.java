/*
 * Feeds a country picker list whose rows show flag, name and dialling code, and implements
 * SectionIndexer so a fast-scroll index can jump by initial letter. setCountries appends the
 * countries and records, per initial letter, the position of its first country. The two section
 * lookups then translate between section index and row position using the arrays built from that
 * record.
 */
package app.ui.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.yumapos.customer.core.common.misc.Country;
import com.yumasoft.ypos.evrokebab.customer.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class CountryAdapter extends ArrayAdapter<Country> implements SectionIndexer {
    private final int layoutResId;
    /**
     * A LinkedHashMap keeps letters in first-seen order, so the sections are alphabetical only
     * when the input list is sorted.
     */
    private final HashMap<String, Integer> positionsByLetter = new LinkedHashMap<>();
    private String[] sections;
    private Integer[] sectionPositions;

    public CountryAdapter(Context context) {
        super(context, R.layout.country_li, android.R.id.text1);
        layoutResId = R.layout.country_li;
    }

    public void setCountries(List<Country> countries) {
        int position = 0;
        for (Country country : countries) {
            // Upper-cased with the default locale. A name with no characters makes substring throw
            // StringIndexOutOfBoundsException.
            String letter = country.name.substring(0, 1).toUpperCase(Locale.getDefault());
            if (!positionsByLetter.containsKey(letter))
                positionsByLetter.put(letter, position);
            position++;
            add(country);
        }
        sections = new String[positionsByLetter.size()];
        sectionPositions = new Integer[positionsByLetter.size()];
        positionsByLetter.keySet().toArray(sections);
        // keySet and values of one map iterate in the same order, so sections[i] pairs with
        // sectionPositions[i]. For example, Albania, Algeria and Brazil give [A, B] and [0, 2].
        positionsByLetter.values().toArray(sectionPositions);
        notifyDataSetChanged();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sections == null)
            return 0;
        if (sectionIndex <= 0)
            return 0;
        if (sectionIndex >= sections.length)
            sectionIndex = sections.length - 1;
        return positionsByLetter.get(sections[sectionIndex]);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (sectionPositions == null)
            return 0;
        // Scanning from the last section finds the latest one starting at or before the position.
        // With starts [0, 2], position 1 fails against 2 and returns section 0.
        for (int i = sectionPositions.length - 1; i >= 0; i--)
            if (position >= sectionPositions[i])
                return i;
        return 0;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        }

        TextView countryView = view.findViewById(R.id.text1);
        TextView codeView = view.findViewById(R.id.text2);

        Country country = getItem(position);

        countryView.setText(country.flag + " " + country.name);
        codeView.setText("+" + country.phoneCode);

        return view;
    }
}
