/*
 * Supplies the content of an about screen as a fragment that inflates its layout and fills one
 * text view with a fixed string holding an imprint block and a list of credited artists, built
 * once per fragment instance.
 */
package com.mirarel.rockingstickers;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FragmentAbout extends Fragment {


    /**
     * Each entry ends with its own newline so the text view shows one item per line, and the two
     * leading newlines put blank space above the imprint heading.
     */
    private String about =
    "\n\n" +
    "Imprint / Impressum:" + "\n\n" +

    "Stickerstudio " + "\n" +
    "Max Muster und Erika Beispiel GbR" + "\n" +
    "Beispielstr. 1" + "\n" +
    "12345 Musterstadt" + "\n" +
    "germany" + "\n" +
    "(49) 000 / 0000000" + "\n" +
    "info@" +  "\n" +
    "stickerstudio.example" +  "\n" +"\n" +


    "Thanks to the following artists:" + "\n\n" +
            "http://www.icons-land.com" + "\n" +
            "http://artist-one.example/" + "\n" +
            "http://www.artist-two.example" + "\n" +
            "http://www.succodesign.it" + "\n" +
            "http://www.designbolts.com/" + "\n" +
            "http://www.iconka.com " + "\n" +
            "http://www.fasticon.com/" + "\n" +
            "http://www.aha-soft.com" + "\n" +
            "http://www.gcds.com.au/" + "\n" +
            "http://www.artist-three.example/" + "\n" +
            "http://www.emoticonshd.com/" + "\n" +
            "\n" +

            "";


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The third argument is false because the fragment machinery attaches the returned view to
        // the container itself, and attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        // Assumes the layout contains a view with this id; if not, the lookup returns null and the
        // next line throws.
        TextView aboutTextView = (TextView)view.findViewById(R.id.aboutTextView);
                aboutTextView.setText(about);


        return view;
    }
}
