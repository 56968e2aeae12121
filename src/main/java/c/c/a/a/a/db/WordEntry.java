/*
 * Holds one dictionary entry: an id, the word, its common meaning and further text fields, whose
 * JSON names Gson takes from the annotations. It travels between Android components as a
 * Parcelable, where writeToParcel writes the ten fields in a fixed order and the Parcel
 * constructor reads them back in that same order. The three-argument constructor fills only id,
 * word and meaning, leaving the other fields null.
 */
package c.c.a.a.a.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WordEntry implements Parcelable {

    @SerializedName("id")
    @Expose
    public Integer wordId;
    @SerializedName("sid")
    @Expose
    public String sourceId;
    @SerializedName("COLUMN_NAME_WORD")
    @Expose
    public String word;
    @SerializedName("COLUMN_NAME_COMMON_MEAN")
    @Expose
    public String commonMean;
    @SerializedName("COLUMN_NAME_PRONUNCIATION")
    @Expose
    public String pronunciation;
    @SerializedName("COLUMN_NAME_MORE_MEAN")
    @Expose
    public String moreMean;
    @SerializedName("COLUMN_NAME_DEFINITION")
    @Expose
    public String definition;
    @SerializedName("COLUMN_NAME_SYNONYMS")
    @Expose
    public String synonyms;
    @SerializedName("COLUMN_NAME_X1")
    @Expose
    public String extra1;
    @SerializedName("COLUMN_NAME_X2")
    @Expose
    public String extra2;

    /**
     * Android calls this to rebuild entries from a Parcel; newArray returns an array whose slots
     * are all null.
     */
    public static final Creator<WordEntry> CREATOR = new Creator<WordEntry>() {
        @Override
        public WordEntry createFromParcel(Parcel in) {
            return new WordEntry(in);
        }

        @Override
        public WordEntry[] newArray(int size) {
            return (new WordEntry[size]);
        }
    };

    /**
     * Must read in exactly the order writeToParcel writes, or every later field gets its
     * neighbour's value; readValue returns null for a field written as null.
     */
    public WordEntry(Parcel in) {
        this.wordId = ((Integer)in.readValue((Integer.class.getClassLoader())));
        this.sourceId = ((String) in.readValue((String.class.getClassLoader())));
        this.word = ((String) in.readValue((String.class.getClassLoader())));
        this.commonMean = ((String) in.readValue((String.class.getClassLoader())));
        this.pronunciation = ((String) in.readValue((String.class.getClassLoader())));
        this.moreMean = ((String) in.readValue((String.class.getClassLoader())));
        this.definition = ((String) in.readValue((String.class.getClassLoader())));
        this.synonyms = ((String) in.readValue((String.class.getClassLoader())));
        this.extra1 = ((String) in.readValue((String.class.getClassLoader())));
        this.extra2 = ((String) in.readValue((String.class.getClassLoader())));
    }

    public WordEntry(){
        super();
    }

    /**
     * The other seven fields stay null, so parceling such an entry writes seven nulls.
     */
    public WordEntry(String word, String commonMean, Integer wordId) {
        super();
        this.wordId = wordId;
        this.word = word;
        this.commonMean = commonMean;
    }

    public String getWord() {
        return word;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, which lets null fields pass through and be
        // read back as null.
        dest.writeValue(wordId);
        dest.writeValue(sourceId);
        dest.writeValue(word);
        dest.writeValue(commonMean);
        dest.writeValue(pronunciation);
        dest.writeValue(moreMean);
        dest.writeValue(definition);
        dest.writeValue(synonyms);
        dest.writeValue(extra1);
        dest.writeValue(extra2);
    }

}
