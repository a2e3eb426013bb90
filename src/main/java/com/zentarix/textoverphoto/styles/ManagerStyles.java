/*
 * Builds a fixed catalogue of twenty text presets in the constructor and hands them out through
 * the getter. Each preset is a Style with a fill colour, an outline width and colour, a shadow
 * colour and a shadow size. Nothing in this class changes the list after the constructor, so the
 * order of the add calls below sets the content and order of the whole catalogue. StyleAdapter
 * labels each row by its list position, so a preset's position here is its visible number.
 */
package com.zentarix.textoverphoto.styles;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

public class ManagerStyles {

    /**
     * Presets in insertion order. A StyleAdapter given this list shows index 0 as style 1, so
     * inserting or moving an entry renumbers every preset after it.
     */
    ArrayList<Style> stylesArrayList = new ArrayList<>();

    /**
     * Returns the field itself, not a copy, so a caller that adds, removes or reorders entries
     * changes the catalogue for every other user of this instance.
     */
    public ArrayList<Style> getStylesArrayList() {
        return stylesArrayList;
    }

    public ManagerStyles(Context context) {
        // Index 0: white fill, blue outline of width 2 and black shadow of size 3. Most presets
        // use shadow size 3.
        Style style = new Style();
        style.textColor = Color.WHITE;
        style.strokeWidth = 2;
        style.strokeColor = Color.BLUE;
        style.shadowColor = Color.BLACK;
        style.shadowDxDy = 3;
        stylesArrayList.add(style);

        Style style1 = new Style();
        style1.textColor = Color.RED;
        style1.strokeWidth = 2;
        style1.strokeColor = Color.BLUE;
        style1.shadowColor = Color.YELLOW;
        style1.shadowDxDy = 3;
        stylesArrayList.add(style1);

        Style style2 = new Style();
        style2.textColor = Color.RED;
        style2.strokeWidth = 2;
        style2.strokeColor = Color.RED;
        style2.shadowColor = Color.BLACK;
        style2.shadowDxDy = 3;
        stylesArrayList.add(style2);

        Style style3 = new Style();
        style3.textColor = Color.YELLOW;
        style3.strokeWidth = 2;
        style3.strokeColor = Color.BLUE;
        style3.shadowColor = Color.BLACK;
        style3.shadowDxDy = 3;
        stylesArrayList.add(style3);

        Style style4 = new Style();
        style4.textColor = Color.RED;
        style4.strokeWidth = 2;
        style4.strokeColor = Color.CYAN;
        style4.shadowColor = Color.YELLOW;
        style4.shadowDxDy = 3;
        stylesArrayList.add(style4);

        // Index 5 has the same five values as index 1, so the two render alike and differ only in
        // their position label.
        Style style5 = new Style();
        style5.textColor = Color.RED;
        style5.strokeWidth = 2;
        style5.strokeColor = Color.BLUE;
        style5.shadowColor = Color.YELLOW;
        style5.shadowDxDy = 3;
        stylesArrayList.add(style5);

        // Outline width 0, which only this preset and index 18 use; all the others use widths 1 to
        // 4.
        Style style6 = new Style();
        style6.textColor = Color.rgb(229, 229, 229);
        style6.strokeWidth = 0;
        style6.strokeColor = Color.WHITE;
        style6.shadowColor = Color.BLACK;
        style6.shadowDxDy = 3;

        stylesArrayList.add(style6);

        Style style7 = new Style();
        style7.textColor = Color.rgb(255, 108, 0);
        style7.strokeWidth = 1;
        style7.strokeColor = Color.rgb(51, 0, 0);
        style7.shadowColor = Color.BLACK;
        style7.shadowDxDy = 3;

        stylesArrayList.add(style7);

        Style style8 = new Style();
        style8.textColor = Color.rgb(255, 246, 0);
        style8.strokeWidth = 1;
        style8.strokeColor = Color.rgb(51, 0, 0);
        style8.shadowColor = Color.BLACK;
        style8.shadowDxDy = 3;
        stylesArrayList.add(style8);

        Style style9 = new Style();
        style9.textColor = Color.rgb(228, 64, 0);
        style9.strokeWidth = 1;
        style9.strokeColor = Color.rgb(51, 0, 0);
        style9.shadowColor = Color.WHITE;
        style9.shadowDxDy = 3;
        stylesArrayList.add(style9);

        // Indices 10 and 11 mirror each other, with white fill and red outline here and red fill
        // and white outline next. Both have outline 3 and shadow size 7.
        Style style10 = new Style();
        style10.textColor = Color.WHITE;
        style10.strokeWidth = 3;
        style10.strokeColor = Color.rgb(255, 0, 0);
        style10.shadowColor = Color.BLACK;
        style10.shadowDxDy = 7;
        stylesArrayList.add(style10);

        Style style11 = new Style();
        style11.textColor = Color.RED;
        style11.strokeWidth = 3;
        style11.strokeColor = Color.rgb(255, 255, 255);
        style11.shadowColor = Color.BLACK;
        style11.shadowDxDy = 7;
        stylesArrayList.add(style11);

        Style style12 = new Style();
        style12.textColor = Color.rgb(157, 241, 161);
        style12.strokeWidth = 2;
        style12.strokeColor = Color.rgb(43, 194, 82);
        style12.shadowColor = Color.BLACK;
        style12.shadowDxDy = 2;
        stylesArrayList.add(style12);

        Style style13 = new Style();
        style13.textColor = Color.rgb(122, 193, 255);
        style13.strokeWidth = 2;
        style13.strokeColor = Color.rgb(0, 78, 149);
        style13.shadowColor = Color.BLACK;
        style13.shadowDxDy = 3;
        stylesArrayList.add(style13);

        // Indices 14 to 17 set shadow size 0. StyleAdapter passes this size as the shadow radius
        // with zero x and y offsets, so these presets ask for no shadow blur at all.
        Style style14 = new Style();
        style14.textColor = Color.rgb(228, 103, 21);
        style14.strokeWidth = 2;
        style14.strokeColor = Color.WHITE;
        style14.shadowColor = Color.BLACK;
        style14.shadowDxDy = 0;
        stylesArrayList.add(style14);

        // Widest outline of the set, 4, in black around a white fill.
        Style style15 = new Style();
        style15.textColor = Color.rgb(255, 255, 255);
        style15.strokeWidth = 4;
        style15.strokeColor = Color.BLACK;
        style15.shadowColor = Color.BLACK;
        style15.shadowDxDy = 0;
        stylesArrayList.add(style15);

        Style style16 = new Style();
        style16.textColor = Color.rgb(218, 29, 131);
        style16.strokeWidth = 3;
        style16.strokeColor = Color.WHITE;
        style16.shadowColor = Color.BLACK;
        style16.shadowDxDy = 0;
        stylesArrayList.add(style16);

        Style style17 = new Style();
        style17.textColor = Color.rgb(219, 71, 25);
        style17.strokeWidth = 3;
        style17.strokeColor = Color.WHITE;
        style17.shadowColor = Color.BLACK;
        style17.shadowDxDy = 0;
        stylesArrayList.add(style17);

        // Largest shadow size, 10, with no outline, so only the black shadow frames the red fill.
        Style style18 = new Style();
        style18.textColor = Color.rgb(251, 0, 0);
        style18.strokeWidth = 0;
        style18.strokeColor = Color.WHITE;
        style18.shadowColor = Color.BLACK;
        style18.shadowDxDy = 10;
        stylesArrayList.add(style18);

        Style style19 = new Style();
        style19.textColor = Color.WHITE;
        style19.strokeWidth = 3;
        style19.strokeColor = Color.rgb(168, 0, 255);
        style19.shadowColor = Color.BLACK;
        style19.shadowDxDy = 8;
        stylesArrayList.add(style19);
    }
}
