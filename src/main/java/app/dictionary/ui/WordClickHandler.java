/*
 * Listener for LinkifyHelper spans that shows the clicked word in a short toast and then asks the
 * Sampler to look it up.
 */
package app.dictionary.ui;

import android.widget.Toast;

import com.tortator.to.bengali.dictionary.Sampler;

public class WordClickHandler implements LinkifyHelper.OnWordClickListener {

    public final Sampler sampler;

    public WordClickHandler(Sampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public void onTextClick(String key) {
        Toast.makeText(sampler, "" + key, Toast.LENGTH_SHORT).show();
        sampler.lookupWord(key);
    }
}
