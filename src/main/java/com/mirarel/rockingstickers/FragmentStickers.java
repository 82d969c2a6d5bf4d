/*
 * Shows a sticker picker: a row of 35 set buttons plus a history and a favourite button decides
 * what one grid shows, and the chosen button's id is kept in selectedEmojiesSet for the grid
 * listeners to read. Tapping a grid item looks up its drawable by name, writes it as a PNG to
 * external storage and opens a share chooser, and only a share that got that far is added to
 * history. Long-pressing adds an item to favourites, or removes it while the favourites view is
 * shown. History and favourites are ordered maps from drawable resource id to drawable name, kept
 * as JSON strings in the activity's private preferences and reread for each change. onCreateView
 * must run first: it binds the views, selects the fifth set and fetches the preferences that every
 * later read and write uses.
 */
package com.mirarel.rockingstickers;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentStickers extends Fragment{

    /**
     * The shown code uses TAG only as the prefix of the two preference keys below, so renaming the
     * class changes both keys and leaves history and favourites saved under the old names unread.
     */
    private static final String TAG = FragmentStickers.class.getSimpleName();
    private static final String EMOJI_FAVOURITE = TAG + "_EMOJI_FAVOURITE";
    private static final String EMOJI_HISTORY = TAG + "_EMOJI_HISTORY";
    /**
     * One Gson instance serves both the save helpers and getEmojiSetFromShared for turning the
     * maps into JSON and back.
     */
    Gson gson = new Gson();

    RelativeLayout emojiButtonLayout;

    RelativeLayout emojiesGridLayout;

    GridView emojiesGrid;

    ImageButton btn_history;

    ImageButton btn_favourite;

    /**
     * Slot i holds the layout button emojiButton<i>, filled in onCreateView; its icon base name is
     * emojiButtonsDefaultIcons[i], so both arrays must keep 35 entries in the same order.
     */
    ImageButton[] emojiButtons = new ImageButton[35];

    LinearLayout horizontalScrollLayout;

    private SharedPreferences sharedPreferences;

    View layout1View;

    /**
     * Base names of each set button's icon, indexed like emojiButtons; setActiveEmojiImage appends
     * "_on" or "_off" and looks the result up as a drawable, so index 2 gives "ic_duck_on" while
     * that set is selected and "ic_duck_off" otherwise.
     */
    String[]  emojiButtonsDefaultIcons =
            {"ic_emoticon_cool", "ic_heart_outline", "ic_duck","ic_earth","lov","aac","aag","agr","ala","aml","aza","bag","bar","bby"
                    ,"bge","bkb","boa","cat","chi","egg","fus","hal","irl","kaw","kay","kin","let","zod","pot","smi","smk","tur","xma"
                    ,"hin","usa"};

    /**
     * View id of the last button passed to selectEmojiClickListnerFunction: one of the 35 set ids,
     * btn_history or btn_favourite. Both grid listeners switch on it to know which arrays a tapped
     * position indexes. It stays 0 until onCreateView selects the fifth set.
     */
    private int selectedEmojiesSet;

    /**
     * Snapshot of history or favourites, read when one of those buttons is selected; keys are
     * drawable resource ids, values are drawable names, and iteration order gives grid positions.
     * addEmojiToHistory does not update it, so an open history view keeps its old order until the
     * button is pressed again.
     */
    private Map<Integer, String> historyAndFavouriteMap;
    /**
     * The keys of historyAndFavouriteMap in the same order, as handed to the adapter; it must be
     * rebuilt after every change to the map, or grid positions and keys drift apart.
     */
    Integer[] historyAndFavouriteKeys;
    private ImageGridAdapter historyAndFavouriteAdapter;

    /**
     * Shared by all 37 buttons (35 sets, history and favourite), and called directly from
     * onCreateView to make the first selection.
     */
    View.OnClickListener selectEmojiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectEmojiClickListnerFunction(v);
        }
    };

    /**
     * Used for the set views and the history view: a long press adds the pressed item to
     * favourites. Each case picks a pair of parallel arrays in which one position gives both the
     * drawable id and its name.
     */
    private AdapterView.OnItemLongClickListener emojiGridViewItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            Integer[] drawableArray;
            String[] stringArray;
            switch (selectedEmojiesSet) {
                case R.id.emojiButton0:
                    drawableArray = ImagesArray.drawableArray0;
                    stringArray = ImagesArray.stringArray0;
                  break;
                case R.id.emojiButton1:
                    drawableArray = ImagesArray.drawableArray1;
                    stringArray = ImagesArray.stringArray1;
                    break;
                case R.id.emojiButton2:
                    drawableArray = ImagesArray.drawableArray2;
                    stringArray = ImagesArray.stringArray2;
                    break;
                case R.id.emojiButton3:
                    drawableArray = ImagesArray.drawableArray3;
                    stringArray = ImagesArray.stringArray3;
                    break;
                case R.id.emojiButton4:
                    drawableArray = ImagesArray.drawableArray4;
                    stringArray = ImagesArray.stringArray4;
                    break;
                case R.id.emojiButton5:
                    drawableArray = ImagesArray.drawableArray5;
                    stringArray = ImagesArray.stringArray5;
                    break;
                case R.id.emojiButton6:
                    drawableArray = ImagesArray.drawableArray6;
                    stringArray = ImagesArray.stringArray6;
                    break;
                case R.id.emojiButton7:
                    drawableArray = ImagesArray.drawableArray7;
                    stringArray = ImagesArray.stringArray7;
                    break;
                case R.id.emojiButton8:
                    drawableArray = ImagesArray.drawableArray8;
                    stringArray = ImagesArray.stringArray8;
                    break;
                case R.id.emojiButton9:
                    drawableArray = ImagesArray.drawableArray9;
                    stringArray = ImagesArray.stringArray9;
                    break;
                case R.id.emojiButton10:
                    drawableArray = ImagesArray.drawableArray10;
                    stringArray = ImagesArray.stringArray10;
                    break;
                case R.id.emojiButton11:
                    drawableArray = ImagesArray.drawableArray11;
                    stringArray = ImagesArray.stringArray11;
                    break;
                case R.id.emojiButton12:
                    drawableArray = ImagesArray.drawableArray12;
                    stringArray = ImagesArray.stringArray12;
                    break;
                case R.id.emojiButton13:
                    drawableArray = ImagesArray.drawableArray13;
                    stringArray = ImagesArray.stringArray13;
                    break;
                case R.id.emojiButton14:
                    drawableArray = ImagesArray.drawableArray14;
                    stringArray = ImagesArray.stringArray14;
                    break;
                case R.id.emojiButton15:
                    drawableArray = ImagesArray.drawableArray15;
                    stringArray = ImagesArray.stringArray15;
                    break;
                case R.id.emojiButton16:
                    drawableArray = ImagesArray.drawableArray16;
                    stringArray = ImagesArray.stringArray16;
                    break;
                case R.id.emojiButton17:
                    drawableArray = ImagesArray.drawableArray17;
                    stringArray = ImagesArray.stringArray17;
                    break;
                case R.id.emojiButton18:
                    drawableArray = ImagesArray.drawableArray18;
                    stringArray = ImagesArray.stringArray18;
                    break;
                case R.id.emojiButton19:
                    drawableArray = ImagesArray.drawableArray19;
                    stringArray = ImagesArray.stringArray19;
                    break;
                case R.id.emojiButton20:
                    drawableArray = ImagesArray.drawableArray20;
                    stringArray = ImagesArray.stringArray20;
                    break;
                case R.id.emojiButton21:
                    drawableArray = ImagesArray.drawableArray21;
                    stringArray = ImagesArray.stringArray21;
                    break;
                case R.id.emojiButton22:
                    drawableArray = ImagesArray.drawableArray22;
                    stringArray = ImagesArray.stringArray22;
                    break;
                case R.id.emojiButton23:
                    drawableArray = ImagesArray.drawableArray23;
                    stringArray = ImagesArray.stringArray23;
                    break;
                case R.id.emojiButton24:
                    drawableArray = ImagesArray.drawableArray24;
                    stringArray = ImagesArray.stringArray24;
                    break;
                case R.id.emojiButton25:
                    drawableArray = ImagesArray.drawableArray25;
                    stringArray = ImagesArray.stringArray25;
                    break;
                case R.id.emojiButton26:
                    drawableArray = ImagesArray.drawableArray26;
                    stringArray = ImagesArray.stringArray26;
                    break;
                case R.id.emojiButton27:
                    drawableArray = ImagesArray.drawableArray27;
                    stringArray = ImagesArray.stringArray27;
                    break;
                case R.id.emojiButton28:
                    drawableArray = ImagesArray.drawableArray28;
                    stringArray = ImagesArray.stringArray28;
                    break;
                case R.id.emojiButton29:
                    drawableArray = ImagesArray.drawableArray29;
                    stringArray = ImagesArray.stringArray29;
                    break;
                case R.id.emojiButton30:
                    drawableArray = ImagesArray.drawableArray30;
                    stringArray = ImagesArray.stringArray30;
                    break;
                case R.id.emojiButton31:
                    drawableArray = ImagesArray.drawableArray31;
                    stringArray = ImagesArray.stringArray31;
                    break;
                case R.id.emojiButton32:
                    drawableArray = ImagesArray.drawableArray32;
                    stringArray = ImagesArray.stringArray32;
                    break;
                case R.id.emojiButton33:
                    drawableArray = ImagesArray.drawableArray33;
                    stringArray = ImagesArray.stringArray33;
                    break;
                case R.id.emojiButton34:
                    drawableArray = ImagesArray.drawableArray34;
                    stringArray = ImagesArray.stringArray34;
                    break;
                // History view: both arrays come from the same map in the same iteration order, so
                // index i pairs a key with its own value. With a map of {A:"x", B:"y"}, position 1
                // adds B with "y".
                case R.id.btn_history:
                    stringArray = historyAndFavouriteMap.values().toArray(new String[historyAndFavouriteMap.size()]);
                    drawableArray = historyAndFavouriteMap.keySet().toArray(new Integer[historyAndFavouriteMap.size()]);
                    break;
                // Any other id, btn_favourite included, leaves both arrays null so nothing is
                // added; the favourites view installs favouriteItemLongClickListener instead
                // anyway.
                default:
                    drawableArray = null;
                    stringArray = null;
            }

            if (stringArray != null ) {
                addEmojiToFavourite(drawableArray[position], stringArray[position]);
            }
            // Returning true consumes the long press, so the grid does not also fire the item
            // click and share the sticker.
            return true;
        }
    };

    /**
     * A tap on a grid item of a set shares it and, once shared, records it in history.
     */
    AdapterView.OnItemClickListener emojiGridViewItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

            String stringArrayPositionName;
            int drawableArrayPositionId;
            // The default branch serves emojiButton0; the history and favourites views install
            // gridItemClickListener, so they never reach this switch. With the fifth set selected
            // and position 2, stringArray4[2] is shared and drawableArray4[2] goes into history.
            switch (selectedEmojiesSet) {

                case R.id.emojiButton1:
                    stringArrayPositionName = ImagesArray.stringArray1[position];
                    drawableArrayPositionId = ImagesArray.drawableArray1[position];
                    break;
                case R.id.emojiButton2:
                    stringArrayPositionName = ImagesArray.stringArray2[position];
                    drawableArrayPositionId = ImagesArray.drawableArray2[position];
                    break;
                case R.id.emojiButton3:
                    stringArrayPositionName = ImagesArray.stringArray3[position];
                    drawableArrayPositionId = ImagesArray.drawableArray3[position];
                    break;
                case R.id.emojiButton4:
                    stringArrayPositionName = ImagesArray.stringArray4[position];
                    drawableArrayPositionId = ImagesArray.drawableArray4[position];
                    break;
                case R.id.emojiButton5:
                    stringArrayPositionName = ImagesArray.stringArray5[position];
                    drawableArrayPositionId = ImagesArray.drawableArray5[position];
                    break;
                case R.id.emojiButton6:
                    stringArrayPositionName = ImagesArray.stringArray6[position];
                    drawableArrayPositionId = ImagesArray.drawableArray6[position];
                    break;
                case R.id.emojiButton7:
                    stringArrayPositionName = ImagesArray.stringArray7[position];
                    drawableArrayPositionId = ImagesArray.drawableArray7[position];
                    break;
                case R.id.emojiButton8:
                    stringArrayPositionName = ImagesArray.stringArray8[position];
                    drawableArrayPositionId = ImagesArray.drawableArray8[position];
                    break;
                case R.id.emojiButton9:
                    stringArrayPositionName = ImagesArray.stringArray9[position];
                    drawableArrayPositionId = ImagesArray.drawableArray9[position];
                    break;
                case R.id.emojiButton10:
                    stringArrayPositionName = ImagesArray.stringArray10[position];
                    drawableArrayPositionId = ImagesArray.drawableArray10[position];
                    break;
                case R.id.emojiButton11:
                    stringArrayPositionName = ImagesArray.stringArray11[position];
                    drawableArrayPositionId = ImagesArray.drawableArray11[position];
                    break;
                case R.id.emojiButton12:
                    stringArrayPositionName = ImagesArray.stringArray12[position];
                    drawableArrayPositionId = ImagesArray.drawableArray12[position];
                    break;
                case R.id.emojiButton13:
                    stringArrayPositionName = ImagesArray.stringArray13[position];
                    drawableArrayPositionId = ImagesArray.drawableArray13[position];
                    break;
                case R.id.emojiButton14:
                    stringArrayPositionName = ImagesArray.stringArray14[position];
                    drawableArrayPositionId = ImagesArray.drawableArray14[position];
                    break;
                case R.id.emojiButton15:
                    stringArrayPositionName = ImagesArray.stringArray15[position];
                    drawableArrayPositionId = ImagesArray.drawableArray15[position];
                    break;
                case R.id.emojiButton16:
                    stringArrayPositionName = ImagesArray.stringArray16[position];
                    drawableArrayPositionId = ImagesArray.drawableArray16[position];
                    break;
                case R.id.emojiButton17:
                    stringArrayPositionName = ImagesArray.stringArray17[position];
                    drawableArrayPositionId = ImagesArray.drawableArray17[position];
                    break;
                case R.id.emojiButton18:
                    stringArrayPositionName = ImagesArray.stringArray18[position];
                    drawableArrayPositionId = ImagesArray.drawableArray18[position];
                    break;
                case R.id.emojiButton19:
                    stringArrayPositionName = ImagesArray.stringArray19[position];
                    drawableArrayPositionId = ImagesArray.drawableArray19[position];
                    break;
                case R.id.emojiButton20:
                    stringArrayPositionName = ImagesArray.stringArray20[position];
                    drawableArrayPositionId = ImagesArray.drawableArray20[position];
                    break;
                case R.id.emojiButton21:
                    stringArrayPositionName = ImagesArray.stringArray21[position];
                    drawableArrayPositionId = ImagesArray.drawableArray21[position];
                    break;
                case R.id.emojiButton22:
                    stringArrayPositionName = ImagesArray.stringArray22[position];
                    drawableArrayPositionId = ImagesArray.drawableArray22[position];
                    break;
                case R.id.emojiButton23:
                    stringArrayPositionName = ImagesArray.stringArray23[position];
                    drawableArrayPositionId = ImagesArray.drawableArray23[position];
                    break;
                case R.id.emojiButton24:
                    stringArrayPositionName = ImagesArray.stringArray24[position];
                    drawableArrayPositionId = ImagesArray.drawableArray24[position];
                    break;
                case R.id.emojiButton25:
                    stringArrayPositionName = ImagesArray.stringArray25[position];
                    drawableArrayPositionId = ImagesArray.drawableArray25[position];
                    break;
                case R.id.emojiButton26:
                    stringArrayPositionName = ImagesArray.stringArray26[position];
                    drawableArrayPositionId = ImagesArray.drawableArray26[position];
                    break;
                case R.id.emojiButton27:
                    stringArrayPositionName = ImagesArray.stringArray27[position];
                    drawableArrayPositionId = ImagesArray.drawableArray27[position];
                    break;
                case R.id.emojiButton28:
                    stringArrayPositionName = ImagesArray.stringArray28[position];
                    drawableArrayPositionId = ImagesArray.drawableArray28[position];
                    break;
                case R.id.emojiButton29:
                    stringArrayPositionName = ImagesArray.stringArray29[position];
                    drawableArrayPositionId = ImagesArray.drawableArray29[position];
                    break;
                case R.id.emojiButton30:
                    stringArrayPositionName = ImagesArray.stringArray30[position];
                    drawableArrayPositionId = ImagesArray.drawableArray30[position];
                    break;
                case R.id.emojiButton31:
                    stringArrayPositionName = ImagesArray.stringArray31[position];
                    drawableArrayPositionId = ImagesArray.drawableArray31[position];
                    break;
                case R.id.emojiButton32:
                    stringArrayPositionName = ImagesArray.stringArray32[position];
                    drawableArrayPositionId = ImagesArray.drawableArray32[position];
                    break;
                case R.id.emojiButton33:
                    stringArrayPositionName = ImagesArray.stringArray33[position];
                    drawableArrayPositionId = ImagesArray.drawableArray33[position];
                    break;
                case R.id.emojiButton34:
                    stringArrayPositionName = ImagesArray.stringArray34[position];
                    drawableArrayPositionId = ImagesArray.drawableArray34[position];
                    break;
                default:
                    stringArrayPositionName = ImagesArray.stringArray0[position];
                    drawableArrayPositionId = ImagesArray.drawableArray0[position];

            }
            // History is written only once the file is written and the chooser started.
            if (sendSticker(stringArrayPositionName)) {
                addEmojiToHistory(drawableArrayPositionId, stringArrayPositionName);
            }
        }
    };

    /**
     * Favourites view only. The stored entry at the pressed position is removed first, then the
     * same entry from the in-memory snapshot, and keys and adapter are rebuilt so the grid shows
     * one item fewer. Both removals assume the stored favourites and the snapshot list their keys
     * in the same order.
     */
    private AdapterView.OnItemLongClickListener favouriteItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            boolean result  = removeEmojiFromFavourite(position);
            historyAndFavouriteMap.remove(historyAndFavouriteKeys[position]);
            // The key array and adapter are rebuilt from the shrunken map so later positions again
            // match historyAndFavouriteKeys.
            historyAndFavouriteKeys = historyAndFavouriteMap.keySet().toArray(new Integer[historyAndFavouriteMap.size()]);
            historyAndFavouriteAdapter = new ImageGridAdapter(historyAndFavouriteKeys, getActivity());
            emojiesGrid.setAdapter(historyAndFavouriteAdapter);
            historyAndFavouriteAdapter.notifyDataSetChanged();
            return result;
        }
    };

    /**
     * A tap in the history or favourites view shares the item and, once shared, records it in
     * history again (moving it to the end).
     */
    private AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The arrays are rebuilt from the snapshot on each tap; the adapter was built from the
            // snapshot's keys in the same order, so position picks the image that was tapped.
            Integer[] historyandFavouritDrawableArray = historyAndFavouriteMap.keySet().toArray(new Integer[historyAndFavouriteMap.size()]);
            String[] historyandFavouritStringArray = historyAndFavouriteMap.values().toArray(new String[historyAndFavouriteMap.size()]);
            String imageName = historyandFavouritStringArray[position];
            Integer imageResource = historyandFavouritDrawableArray[position];
            if (sendSticker(imageName)) {
                addEmojiToHistory(imageResource, imageName);
            }
        }
    };

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public FragmentStickers(){}

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the framework attaches the returned view to container
        // itself.
        layout1View = inflater.inflate(R.layout.fragment1, container, false);
        emojiesGridLayout = (RelativeLayout) layout1View.findViewById(R.id.emojiesGridLayout);
        emojiButtonLayout = (RelativeLayout) layout1View.findViewById(R.id.emojiButtonLayout);
        horizontalScrollLayout = (LinearLayout) layout1View.findViewById(R.id.horizontal_scroll_layout);
        emojiesGrid = (GridView) layout1View.findViewById(R.id.emojiesGrid);

        btn_history = (ImageButton) layout1View.findViewById(R.id.btn_history);
        btn_favourite = (ImageButton) layout1View.findViewById(R.id.btn_favourite);
        // Slot order must match emojiButtonsDefaultIcons, since setActiveEmojiImage pairs the two
        // arrays by index.
        emojiButtons[0] = (ImageButton) layout1View.findViewById(R.id.emojiButton0);
        emojiButtons[1] = (ImageButton) layout1View.findViewById(R.id.emojiButton1);
        emojiButtons[2] = (ImageButton) layout1View.findViewById(R.id.emojiButton2);
        emojiButtons[3] = (ImageButton) layout1View.findViewById(R.id.emojiButton3);
        emojiButtons[4] = (ImageButton) layout1View.findViewById(R.id.emojiButton4);
        emojiButtons[5] = (ImageButton) layout1View.findViewById(R.id.emojiButton5);
        emojiButtons[6] = (ImageButton) layout1View.findViewById(R.id.emojiButton6);
        emojiButtons[7] = (ImageButton) layout1View.findViewById(R.id.emojiButton7);
        emojiButtons[8] = (ImageButton) layout1View.findViewById(R.id.emojiButton8);
        emojiButtons[9] = (ImageButton) layout1View.findViewById(R.id.emojiButton9);
        emojiButtons[10] = (ImageButton) layout1View.findViewById(R.id.emojiButton10);
        emojiButtons[11] = (ImageButton) layout1View.findViewById(R.id.emojiButton11);
        emojiButtons[12] = (ImageButton) layout1View.findViewById(R.id.emojiButton12);
        emojiButtons[13] = (ImageButton) layout1View.findViewById(R.id.emojiButton13);
        emojiButtons[14] = (ImageButton) layout1View.findViewById(R.id.emojiButton14);
        emojiButtons[15] = (ImageButton) layout1View.findViewById(R.id.emojiButton15);
        emojiButtons[16] = (ImageButton) layout1View.findViewById(R.id.emojiButton16);
        emojiButtons[17] = (ImageButton) layout1View.findViewById(R.id.emojiButton17);
        emojiButtons[18] = (ImageButton) layout1View.findViewById(R.id.emojiButton18);
        emojiButtons[19] = (ImageButton) layout1View.findViewById(R.id.emojiButton19);
        emojiButtons[20] = (ImageButton) layout1View.findViewById(R.id.emojiButton20);
        emojiButtons[21] = (ImageButton) layout1View.findViewById(R.id.emojiButton21);
        emojiButtons[22] = (ImageButton) layout1View.findViewById(R.id.emojiButton22);
        emojiButtons[23] = (ImageButton) layout1View.findViewById(R.id.emojiButton23);
        emojiButtons[24] = (ImageButton) layout1View.findViewById(R.id.emojiButton24);
        emojiButtons[25] = (ImageButton) layout1View.findViewById(R.id.emojiButton25);
        emojiButtons[26] = (ImageButton) layout1View.findViewById(R.id.emojiButton26);
        emojiButtons[27] = (ImageButton) layout1View.findViewById(R.id.emojiButton27);
        emojiButtons[28] = (ImageButton) layout1View.findViewById(R.id.emojiButton28);
        emojiButtons[29] = (ImageButton) layout1View.findViewById(R.id.emojiButton29);
        emojiButtons[30] = (ImageButton) layout1View.findViewById(R.id.emojiButton30);
        emojiButtons[31] = (ImageButton) layout1View.findViewById(R.id.emojiButton31);
        emojiButtons[32] = (ImageButton) layout1View.findViewById(R.id.emojiButton32);
        emojiButtons[33] = (ImageButton) layout1View.findViewById(R.id.emojiButton33);
        emojiButtons[34] = (ImageButton) layout1View.findViewById(R.id.emojiButton34);

        btn_history.setOnClickListener(selectEmojiClickListener);
        btn_favourite.setOnClickListener(selectEmojiClickListener);

        // Every slot gets the same listener; a layout lacking any emojiButton id would leave a
        // null slot and throw here.
        for (ImageButton emojiButton :emojiButtons) {
            emojiButton.setOnClickListener(selectEmojiClickListener);
        }

        // Selects the fifth set before sharedPreferences is assigned on the next line. This works
        // only because a set button never reads preferences; passing btn_history or btn_favourite
        // here would dereference the still-null field.
        selectEmojiClickListener.onClick(emojiButtons[4]);
        // Preferences private to the hosting activity; every history and favourite read and write
        // goes through this field.
        sharedPreferences = getActivity().getPreferences(Context.MODE_PRIVATE);


        // A banner ad is requested with a default request each time the view is created.
        AdView mAdView = (AdView) layout1View.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return layout1View;
    }

    /**
     * Gives the pressed button its "_on" icon and every other button its "_off" icon, resolving
     * names at runtime. Pressing btn_favourite, for example, sets ic_star_outline_on, ic_clock_off
     * and the "_off" icon of all 35 set buttons.
     */
    private void setActiveEmojiImage(ImageButton activeImageButton) {
        String imageOff = "_off";
        String imageOn = "_on";
        int imageResource;
        String imageName;

        if(activeImageButton.equals(btn_history)) {
            imageName = "ic_clock" + imageOn;
        } else {
            imageName = "ic_clock" + imageOff;
        }
        // getIdentifier returns 0 when no drawable has that name.
        imageResource = getResources().getIdentifier(imageName, "drawable", getActivity().getPackageName());
        btn_history.setImageResource(imageResource);

        if(activeImageButton.equals(btn_favourite)) {
            imageName = "ic_star_outline" + imageOn;
        } else {
            imageName = "ic_star_outline" + imageOff;
        }
        imageResource = getResources().getIdentifier(imageName, "drawable", getActivity().getPackageName());
        btn_favourite.setImageResource(imageResource);

        // count walks emojiButtons and emojiButtonsDefaultIcons in step, one index per button.
        int count = 0;
        for (ImageButton button:emojiButtons) {
            if(activeImageButton.equals(button)) {
                imageName = emojiButtonsDefaultIcons[count] + imageOn;
            } else {
                imageName = emojiButtonsDefaultIcons[count] + imageOff;
            }
            imageResource = getResources().getIdentifier(imageName, "drawable", getActivity().getPackageName());
            button.setImageResource(imageResource);
            count++;
        }
    }

    /**
     * Entry point for every button tap: updates the icons, records the selection, then either
     * loads a set's drawables into the grid or hands over to showHideEmojies for history and
     * favourites.
     */
    private void selectEmojiClickListnerFunction(View v) {

        int id = v.getId();
        // If v is not an ImageButton, or updating the icons throws, the method returns before
        // selectedEmojiesSet changes, so grid and selection stay as they were.
        try {
            ImageButton ib = (ImageButton) v;
            setActiveEmojiImage(ib);
        } catch (Exception e) {
            e.getMessage();
            return;
        }

        // remember the selected emoji set
        selectedEmojiesSet = v.getId();

        // Set buttons fill the grid straight from ImagesArray; history and favourite buttons need
        // stored data and go to showHideEmojies.
        if( id != btn_history.getId() && id != btn_favourite.getId()) {

            Integer[] drawableArray;
            switch (v.getId()) {
                case R.id.emojiButton1:
                    drawableArray = ImagesArray.drawableArray1; break;
                case R.id.emojiButton2:
                    drawableArray = ImagesArray.drawableArray2; break;
                case R.id.emojiButton3:
                    drawableArray = ImagesArray.drawableArray3; break;
                case R.id.emojiButton4:
                    drawableArray = ImagesArray.drawableArray4; break;
                case R.id.emojiButton5:
                    drawableArray = ImagesArray.drawableArray5; break;
                case R.id.emojiButton6:
                    drawableArray = ImagesArray.drawableArray6; break;
                case R.id.emojiButton7:
                    drawableArray = ImagesArray.drawableArray7; break;
                case R.id.emojiButton8:
                    drawableArray = ImagesArray.drawableArray8; break;
                case R.id.emojiButton9:
                    drawableArray = ImagesArray.drawableArray9; break;
                case R.id.emojiButton10:
                    drawableArray = ImagesArray.drawableArray10; break;
                case R.id.emojiButton11:
                    drawableArray = ImagesArray.drawableArray11; break;
                case R.id.emojiButton12:
                    drawableArray = ImagesArray.drawableArray12; break;
                case R.id.emojiButton13:
                    drawableArray = ImagesArray.drawableArray13; break;
                case R.id.emojiButton14:
                    drawableArray = ImagesArray.drawableArray14; break;
                case R.id.emojiButton15:
                    drawableArray = ImagesArray.drawableArray15; break;
                case R.id.emojiButton16:
                    drawableArray = ImagesArray.drawableArray16; break;
                case R.id.emojiButton17:
                    drawableArray = ImagesArray.drawableArray17; break;
                case R.id.emojiButton18:
                    drawableArray = ImagesArray.drawableArray18; break;
                case R.id.emojiButton19:
                    drawableArray = ImagesArray.drawableArray19; break;
                case R.id.emojiButton20:
                    drawableArray = ImagesArray.drawableArray20; break;
                case R.id.emojiButton21:
                    drawableArray = ImagesArray.drawableArray21; break;
                case R.id.emojiButton22:
                    drawableArray = ImagesArray.drawableArray22; break;
                case R.id.emojiButton23:
                    drawableArray = ImagesArray.drawableArray23; break;
                case R.id.emojiButton24:
                    drawableArray = ImagesArray.drawableArray24; break;
                case R.id.emojiButton25:
                    drawableArray = ImagesArray.drawableArray25; break;
                case R.id.emojiButton26:
                    drawableArray = ImagesArray.drawableArray26; break;
                case R.id.emojiButton27:
                    drawableArray = ImagesArray.drawableArray27; break;
                case R.id.emojiButton28:
                    drawableArray = ImagesArray.drawableArray28; break;
                case R.id.emojiButton29:
                    drawableArray = ImagesArray.drawableArray29; break;
                case R.id.emojiButton30:
                    drawableArray = ImagesArray.drawableArray30; break;
                case R.id.emojiButton31:
                    drawableArray = ImagesArray.drawableArray31; break;
                case R.id.emojiButton32:
                    drawableArray = ImagesArray.drawableArray32; break;
                case R.id.emojiButton33:
                    drawableArray = ImagesArray.drawableArray33; break;
                case R.id.emojiButton34:
                    drawableArray = ImagesArray.drawableArray34; break;
                // The default branch serves emojiButton0.
                default:
                    drawableArray = ImagesArray.drawableArray0;
            }
            // Each selection builds a new adapter and sets both listeners again, replacing the
            // ones showHideEmojies may have installed.
            ImageGridAdapter adapter = new ImageGridAdapter(drawableArray, getActivity());
            emojiesGrid.setAdapter(adapter);
            emojiesGrid.setOnItemClickListener(emojiGridViewItemClickListener);
            emojiesGrid.setOnItemLongClickListener(emojiGridViewItemLongClickListener);

        } else {
            showHideEmojies(v);
        }
    }

    // Method save the image (as png) in the External Storage and share it with intent; returns
    // false, telling the user, when writing or sharing fails
    private boolean sendSticker(String stringArrayPositionName) {

        // Turns the drawable name back into a resource id in the app's own package.
        int res = getActivity().getResources().getIdentifier(stringArrayPositionName, "drawable", getActivity().getPackageName());
        // decodeResource returns null when the image cannot be decoded; compress below would then
        // throw inside the try, and the catch reports the failure.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
        FileOutputStream output = null;
        // One fixed path is reused for every share, so each share overwrites the previous sticker
        // file. mkdirs returns false when the folder already exists; a real failure surfaces as an
        // exception from FileOutputStream below.
        File filepath = Environment.getExternalStorageDirectory();
        File dir = new File(filepath.getAbsolutePath() + "/RockingStickers/");
        dir.mkdirs();
        File file = new File(dir, "sticker.png");
        // Errors here are only printed, because opening the FileOutputStream below creates or
        // truncates the file anyway.
        if(file.exists() ) {
            file.delete();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // The intent is built before the write but started only after the stream is flushed
            // and closed, so the receiving app sees the whole file.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            output = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            // compress reports a failed write (storage full, say) by returning false.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)) {
                throw new IOException("Could not write " + file);
            }
            output.flush();
            output.close();
            Uri uri = Uri.fromFile(file);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Returning true means only that the chooser was started; the user may still cancel,
            // yet the caller records the sticker in history.
            startActivity(Intent.createChooser(share, "Share Sticker"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity().getApplicationContext(), "Sticker could not be shared", Toast.LENGTH_SHORT).show();
            return false;
        } finally {
            // Closes the stream when compress or flush threw before the close above.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Shares the Uri of saved imgage to Facebook Activity and Twitter Activity
    public void onShareClick(Uri uri) {
        final Intent stickerIntent = new Intent();
        stickerIntent.setAction(Intent.ACTION_SEND);
        stickerIntent.putExtra(Intent.EXTRA_STREAM, uri);
        stickerIntent.setType("image/*");

        PackageManager pm = getActivity().getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/*");

        Intent openInChooser = Intent.createChooser(stickerIntent, "Send Sticker");

        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
        List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();

        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            // The match is a plain substring test anywhere in the package name.
            if (packageName.contains("twitter") || packageName.contains("facebook")) {
                Intent packageIntent = new Intent();
                packageIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                packageIntent.setAction(Intent.ACTION_SEND);
                packageIntent.setType("image/*");
                packageIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // LabeledIntent makes the chooser show the app's own label and icon for the entry.
                intentList.add(new LabeledIntent(packageIntent, packageName, ri.loadLabel(pm), ri.icon));
            }
        }

        LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
        // EXTRA_INITIAL_INTENTS places these intents at the front of the chooser's list of
        // choices.
        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        startActivity(openInChooser);
    }

    // Adds the shared image to HISTORY collection
    private void addEmojiToHistory(Integer image, String imageName) {
        Map<Integer, String> historyEmojiSet = getEmojiSetFromShared(EMOJI_HISTORY);
        if(historyEmojiSet.containsKey(image)){
            historyEmojiSet.remove(image);
        }
        historyEmojiSet.put(image, imageName);

        String imageSetJson = gson.toJson(historyEmojiSet);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(EMOJI_HISTORY, imageSetJson);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next getEmojiSetFromShared already sees the change.
        editor.apply();

    }

    // Method collects all history or favourtie emojies and shows them
    private void showHideEmojies(View view) {

        // Only these two ids are handled; any other id would keep the earlier snapshot, or null
        // before the first one is loaded.
        switch (view.getId()) {
            case R.id.btn_history:
                historyAndFavouriteMap = getEmojiSetFromShared(EMOJI_HISTORY);
                break;
            case R.id.btn_favourite:
                historyAndFavouriteMap = getEmojiSetFromShared(EMOJI_FAVOURITE);
                break;
        }

        historyAndFavouriteKeys = historyAndFavouriteMap.keySet().toArray(new Integer[historyAndFavouriteMap.size()]);
        historyAndFavouriteAdapter = new ImageGridAdapter(historyAndFavouriteKeys, getActivity());
        emojiesGrid.setAdapter(historyAndFavouriteAdapter);
        emojiesGrid.setOnItemClickListener(gridItemClickListener);
        // History long presses use the set listener, whose btn_history case reads from
        // historyAndFavouriteMap.
        if(view.getId() == R.id.btn_favourite) {
            emojiesGrid.setOnItemLongClickListener(favouriteItemLongClickListener);
        } else {
            emojiesGrid.setOnItemLongClickListener(emojiGridViewItemLongClickListener);
        }
    }

    // loads image set from shared preference
    private Map<Integer,String> getEmojiSetFromShared(String sharedKey) {
        Map<Integer, String> savedEmojiSet = new LinkedHashMap<>();
        String emojiSet = sharedPreferences.getString(sharedKey, "");
        // To avoid NullPointerExceptions
        if(!emojiSet.equals("")){
            // The TypeToken carries the full generic type, so Gson turns the JSON object's string
            // keys back into Integer resource ids instead of leaving them as strings.
            Type type = new TypeToken<Map<Integer, String>>(){}.getType();
            savedEmojiSet=  gson.fromJson(emojiSet, type);
        }
        return savedEmojiSet;
    }

    // adds emoji long clicked to favourites
    private void addEmojiToFavourite(Integer image, String imageName) {
        Map<Integer, String> favouritemoji = getEmojiSetFromShared(EMOJI_FAVOURITE);
        if(favouritemoji.containsKey(image)){
            favouritemoji.remove(image);
        }
        favouritemoji.put(image, imageName);
        String imageSetJson = gson.toJson(favouritemoji);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(EMOJI_FAVOURITE,imageSetJson);
        editor.apply();
        Toast.makeText(getActivity().getApplicationContext(), "Added to favourites", Toast.LENGTH_SHORT).show();
    }

    // removes favourites onitem long click
    private boolean removeEmojiFromFavourite(Integer index) {
        Map<Integer, String> favouriteMoji = getEmojiSetFromShared(EMOJI_FAVOURITE);
        Integer[] keysFavouriteMojiSet = favouriteMoji.keySet().toArray(new Integer[favouriteMoji.size()]);
        favouriteMoji.remove(keysFavouriteMojiSet[index]);
        favouriteMoji.remove(index);
        String imageSetJson = gson.toJson(favouriteMoji);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(EMOJI_FAVOURITE, imageSetJson);
        editor.apply();
        Toast.makeText(getActivity().getApplicationContext(), "Removed to favourites", Toast.LENGTH_SHORT).show();
        return true;
    }


    /**
     * The annotation covers View.animate(), which needs API level 12.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    public void onResume() {
        // The button row and the scroll row are both made visible and slide in with the same
        // animation, the second over 5000 ms rather than 3500, so it settles later.
        emojiButtonLayout.setVisibility(View.VISIBLE);
        Animation animation;
        animation= AnimationUtils.loadAnimation(getActivity(), R.anim.right_in);
        animation.setDuration(3500);
        emojiButtonLayout.setAnimation(animation);
        emojiButtonLayout.animate();
        animation.start();

        horizontalScrollLayout.setVisibility(View.VISIBLE);
        animation=AnimationUtils.loadAnimation(getActivity(), R.anim.right_in);
        animation.setDuration(5000);
        horizontalScrollLayout.setAnimation(animation);
        horizontalScrollLayout.animate();
        animation.start();
        // super.onResume() runs after the animations have been started.
        super.onResume();
    }
}
