/*
 * Backs a fast-scroll list of strings by mapping each upper-cased first letter to the position
 * where it first occurs, and offering the sorted letters as sections.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class IndexListAdaptor extends ArrayAdapter<String> implements SectionIndexer {
	HashMap<String, Integer> alphaIndexer;
	String[] sections;

	@SuppressWarnings("unchecked")
	public IndexListAdaptor(Context context, ArrayList<String> alStrings) {
		super(context, R.layout.list_item, alStrings);

		alphaIndexer = new HashMap<String, Integer>();

		int size = alStrings.size();

		// Only the first position of each letter is kept, so the list should already be sorted:
		// for "apple", "avocado", "Banana" the map holds A to 0 and B to 2. Every string needs at
		// least one character for substring(0, 1).
		for (int i = 0; i < size; i++) {
			String s = alStrings.get(i).substring(0, 1).toUpperCase();

			if (!alphaIndexer.containsKey(s)) {
				alphaIndexer.put(s, i);
			}
		}

		Set<String> sectionLetters = alphaIndexer.keySet();

		ArrayList sectionsList = new ArrayList(sectionLetters);

		// Sections are the distinct letters in sorted order; getPositionForSection looks each one
		// up in alphaIndexer.
		Collections.sort(sectionsList);

		sections = new String[sectionsList.size()];

		sections = (String[]) sectionsList.toArray(sections);

	}

	@Override
	public int getPositionForSection(int section) {

		return alphaIndexer.get(sections[section]);
	}

	@Override
	public int getSectionForPosition(int position) {

		// Every position reports section 0.
		return 0;
	}

	@Override
	public Object[] getSections() {

		return sections;
	}

}
