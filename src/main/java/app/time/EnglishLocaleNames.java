/*
 * Supplies English weekday and month names: q lists days from Sunday at index 0, u lists months
 * from January at index 0, so index 6 is Saturday and 11 December.
 */
package app.time;

import java.util.List;

public final class EnglishLocaleNames extends com.bumptech.glide.e_2 {
    public static final EnglishLocaleNames INSTANCE = new EnglishLocaleNames();

    @Override
    public List q() {
        return nv.p_2.R(new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"});
    }

    @Override
    public List u() {
        return nv.p_2.R(new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"});
    }
}
