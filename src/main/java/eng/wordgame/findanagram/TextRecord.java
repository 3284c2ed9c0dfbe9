/*
 * Plain holder for a text, an integer count and a label, all set in the constructor; only count
 * has a setter after that.
 */
package eng.wordgame.findanagram;

public class TextRecord {
    String text;
    int count;
    String label;

    public TextRecord(String text, int count, String label) {
        this.text = text;
        this.count = count;
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getText() {
        return text;
    }

    public String getLabel() {
        return label;
    }
}
