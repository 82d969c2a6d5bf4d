/*
 * Shows a privacy policy screen that must be accepted once before the main navigation screen
 * opens. onCreate sets the policy text, then reads a long flag from this activity's own shared
 * preferences: a stored value above zero means the policy was already accepted, and control moves
 * straight on through nextPage. Otherwise the user chooses between the two buttons. Accepting
 * writes a positive value under KEY_PRIVACY and then calls nextPage. Cancelling only closes the
 * activity, so nothing is stored and the policy appears again on the next launch. nextPage is the
 * only exit that opens the main screen.
 */
package com.mirarel.rockingstickers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class PrivacyActivity extends Activity {

    /**
     * Holds the full policy text, English first and then German, with a contact block after each
     * part. It is built once per activity instance and shown unchanged in a single text view, so
     * any change to the wording is made only here.
     */
    private String privacy =

            "Datenshutzerklärung in deutsch weiter unten." + "\n" + "\n" +
            "Privacy Policy from 4 of March 2015" + "\n\n" +

            "In this privacy policy we inform you which data and information we collect. Why we do this, what we do with them, which rights you have as a user and where you can retrieve information about this topic." + "\n\n" +

            "1. Rights under the the data protection law" + "\n" + "\n" +

            "You can get information about the data stored with us, free of charge and without giving reasons. This request must be in writing. You can withdraw your consent to use your data. You can rectify or delete your data. When legal reasons prevent the deletion, these data are stored under statutory deadlines." + "\n\n" +

            "2. Use of cookies and web beacons" + "\n" + "\n" +

            "Cookies are small text files that we use for obtaining anonymous statistical information. Within your browser, you can object to the acceptance of cookies. This can usually be found in the \"help\" section of your browser. Maybe this limits the functionality of our services, since they are dependent on this information. For more information (in English) about \"cookies” have a look at www.aboutcookies.org." + "\n" + "\n" +

            "Web beacons are used to analyze how often and whether the website or other media were visited." + "\n\n" +

            "3. Links to pages of other companies." + "\n" + "\n" +

            "Maybe you use a link to external websites from other companies which are not under the control of us. The privacy policy from the operator of those companies is then valid." + "\n" + "\n" +

            "We take no responsibility for the content and services. Should a link be objectionable, then share this with us. We'll see about that." + "\n\n" +

            "4. Interest-based advertising" + "\n" + "\n" +

            "The insertion of advertising is part of our funding. We at stickerstudio think, that  interest-based advertising is an interesting form of advertising. But you can opt out of interest-based advertising. We stop to use the anonymous profile data and by then only standardized advertising is shown to you." + "\n" + "\n" +

            "On Android devices you can opt out from interest based advertising in the settings of your device." + "\n" + "\n" +

            "With Apple devices you need to choose the OptOut setting and you log off, so that the interest-based advertising won’t function anymore. Visit Http://oo.apple.com/ with the respective terminal device." + "\n\n" +

            "5. Modification of Privacy Policy" + "\n" + "\n" +

            "In the case of adjustments to our services, we reserve the right to change this privacy policy. In case of any changes regarding the use of personal data, you will be informed at a suitable location, or in person. Please check at regular intervals if you want to use our service under existing conditions still. If you continue to use our service after those changes, you accept the new terms. We will ask for your consent again, should the changes be significant." + "\n\n" +

            "Imprint:" + "\n" +
            "Stickerstudio " + "\n" +
            "Max Muster und Erika Beispiel GbR" + "\n" +
            "Beispielstr. 1" + "\n" +
            "12345 Musterstadt" + "\n" +
            "germany" + "\n" +
            "(49) 000 / 0000000" + "\n" +
            "info@" +  "\n" +
            "stickerstudio.example" + "\n\n\n" +


            "Datenschutzerklärung vom 4.3.2015" + "\n\n" +

            "In dieser Datenschutzerklärung informieren wir dich darüber, welche Informationen und Daten wir erheben, warum wir dies tun, was wir damit machen, welche Rechte du als Nutzer hast und wo du dich zu diesem Thema informieren kannst." + "\n\n" +

            "1. Rechte im Rahmen des Datenschutzgesetzes" + "\n" + "\n" +

            "Du kannst kostenfrei und ohne Angaben von Gründen Auskunft über die bei uns gespeicherten Daten bekommen. Diese Anfrage muss schriftlich erfolgen. Du kannst die Einwilligung zur Nutzung deiner Daten widerrufen. Du kannst deine Daten berichtigen oder löschen lassen. Sollte der Löschung der Daten gesetzliche Gründe entgegenstehen, werden diese Daten im Rahmen gesetzlicher Fristen aufbewahrt." + "\n\n" +

            "2. Einsatz von Cookies und Zählpixel" + "\n" + "\n" +

            "Cookies sind kleine Textdateien, die man zur Gewinnung von anonymisierten statistischen Informationen nutzt. Innerhalb deines Browser kannst du der Annahme von Cookies widersprechen. Dies steht in der Regel in der „Hilfe“ Sektion deines Browsers. Eventuell funktionieren dann manche Dienstleistungen unseres Services nur eingeschränkt oder gar nicht mehr, da sie auf diese Informationen angewiesen sind. Weitere Informationen (in englischer Sprache) zum Thema „Cookies“ bekommst Du u.a. unter www.aboutcookies.org." + "\n" + "\n" +

            "Zählpixel dienen der Analyse wie oft und ob die Website bzw. andere Medien besucht wurden." + "\n\n" +

            "3. Links zu Seiten anderer Unternehmen" + "\n" + "\n" +

            "Eventuell nutzt du einmal einen Link der dich auf Websites von anderen Unternehmen verlinkt und nicht unter der Kontrolle von uns steht. Es gelten dort die Datenschutzbestimmungen der jeweiligen Betreiber. " + "\n" + "\n" +

            "Wir übernehmen keine Verantwortung für deren Inhalte und Dienste. Sollte einmal ein Link zu beanstanden sein, dann teile uns das mit. Wir werden uns darum kümmern." + "\n\n" +

            "4. Interessenbasierte Werbung" + "\n" + "\n" +

            "Das Einblenden von Werbung dient der Finanzierung unsere Dienstleistung. Wir bei Stickerstudio halten interessenbasierte Werbung für eine interessante Form der Werbung." + "\n" +
            "Du kannst aber die interessenbasierte Werbung deaktivieren. Wir nutzen dann die anonymisierten Profildaten nicht mehr und es wird dir nur noch standardisierte Werbung eingeblendet." + "\n" + "\n" +

            "Bei Android Geräten kannst du in den Einstellungen deines Gerätes der interessenbasierten Werbung widersprechen." + "\n" + "\n" +

            "Bei Apple Endgeräten musst du dazu in den jeweiligen Einstellungen die OptOut Einstellung auswählen und dich damit von der interessenbasierten Werbung abmelden. Besuche dazu mit dem jeweiligen Endgerät http://oo.apple.com/de" + "\n\n" +

            "5. Änderung der Datenschutzbestimmungen" + "\n" + "\n" +

            "Im Falle von Anpassungen unseres Services, behalten wir uns vor diese Datenschutzerklärung zu ändern. Im Falle von Änderungen bezüglich der Nutzung von persönlichen Daten, wirst du an geeigneter Stelle, oder persönlich informiert werden. Bitte schaue regelmäßig nach, ob du unseren Dienst unter den bestehenden Bedingungen noch nutzen möchtest. Durch die weitere Nutzung unseres Services nach Benachrichtigung erklärst du dich mit den neuen Bedingungen einverstanden." + "\n\n" +

            "Impressum:" + "\n" +
            "Stickerstudio " + "\n" +
            "Max Muster und Erika Beispiel GbR" + "\n" +
            "Beispielstr. 1" + "\n" +
            "12345 Musterstadt" + "\n" +
            "Deutschland" + "\n" +
            "(49) 000 / 0000000" + "\n" +
            "info@" +  "\n" +
            "stickerstudio.example" + "";


    /**
     * Preference key for the acceptance flag. Changing it makes earlier acceptances invisible,
     * because the lookup falls back to 0 and every user is asked to accept again.
     */
    private static final String KEY_PRIVACY = "ROCKING_STICKERS_PRIVACY";

    /**
     * Holds the value read from preferences in onCreate. Only its sign matters: 0 (the default
     * when the key is absent) means not yet accepted, and any positive number means accepted.
     */
    private long timeToWait;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_privacy);



        TextView privacyTextView = (TextView) findViewById(R.id.privacyTextView);
        privacyTextView.setText(privacy);

        // getPreferences returns a preferences file private to this activity class, so the flag is
        // read and written only through this activity. It is captured as final so the accept
        // listener below can use it.
        final SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);

        timeToWait = preferences.getLong(KEY_PRIVACY,0);
        if(timeToWait>0){ // policy already accepted, go straight on
            // nextPage starts the next screen and finishes this one, but onCreate keeps running
            // after it returns, so the buttons below are still looked up and given listeners in
            // both cases.
            nextPage();
        }


        final Button acceptButton = (Button) findViewById(R.id.acceptPrivacy);
        Button cancelPrivacy = (Button) findViewById(R.id.cancelPrivacy);
        // The listeners are plain anonymous classes. They keep a reference to this activity and to
        // the preferences object for as long as the buttons exist.
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the accepted state is already visible to a new read before
                // nextPage runs. For example, after this write getLong(KEY_PRIVACY, 0) returns
                // 999, which passes the check above on the next launch.
                preferences.edit().putLong(KEY_PRIVACY,999).apply(); // any positive value marks the policy as accepted
                nextPage();

            }
        });


        cancelPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the stored value untouched, so a later start reads 0 and shows the policy
                // again.
                finish();
            }
        });
    }

    /**
     * The only route onward from this screen, used both for an earlier acceptance and for a new
     * one.
     */
    private void nextPage()
    {
        // An explicit intent naming the target class, so this activity decides directly which
        // screen comes next.
        Intent intent = new Intent(PrivacyActivity.this,MainNavigationActivity.class);
        startActivity(intent);
        // Finishing after starting the next activity removes this screen from the back stack, so
        // pressing back on the main screen does not return to the policy.
        finish();
    }
}
