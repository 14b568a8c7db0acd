// Stand-in for the B4A Dialogs library: InputDialog container with the modal DateDialog.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.DatePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.util.Calendar;

public class InputDialog {
    /** Modal date picker; DateTicks are milliseconds (local midnight of the chosen day). */
    public static class DateDialog {
        private long ticks = System.currentTimeMillis();
        public static DatePicker lastPicker;

        public long getDateTicks() { return ticks; }

        public void setDateTicks(long t) { ticks = t; }

        private Calendar cal() {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(ticks);
            return c;
        }

        public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Activity a = ba.findActivity();
            if (a == null || a.isFinishing()) a = BA.lastActivity();
            if (a == null) return DialogResponse.CANCEL;
            Calendar c = cal();
            final DatePicker p = new DatePicker(a);
            p.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
            lastPicker = p;
            final int[] res = {Msgbox.UNSET};
            DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface di, int which) { res[0] = which; }
            };
            // The icon argument is never applied in this stub, while the Dialogs library's
            // DateDialog shows a non-null icon in the dialog's title.
            AlertDialog.Builder b = new AlertDialog.Builder(a).setView(p);
            if (title != null && title.length() > 0) b.setTitle(title);
            else if (message != null && message.length() > 0) b.setTitle(message);
            if (positive != null && positive.length() > 0) b.setPositiveButton(positive, l);
            if (cancel != null && cancel.length() > 0) b.setNeutralButton(cancel, l);
            if (negative != null && negative.length() > 0) b.setNegativeButton(negative, l);
            int r = Msgbox.showModal(a, b.create(), res, title != null && title.length() > 0 ? title : message);
            if (r == DialogInterface.BUTTON_POSITIVE) {
                Calendar n = Calendar.getInstance();
                n.clear();
                n.set(p.getYear(), p.getMonth(), p.getDayOfMonth());
                ticks = n.getTimeInMillis();
            }
            return r;
        }
    }
}
