/*
 * Converts between timestamps and display strings for dates and times. Parsing uses one fixed
 * pattern. Formatting either uses SimpleDateFormat patterns, or reads day, month and year from a
 * Calendar in the device's default time zone and joins them with month names written out in code,
 * either Russian or English abbreviations. getStrDate(Context, long) chooses between a "today"
 * resource string and the full form built by getStrDate(long, int). The month lookups take
 * zero-based Calendar month constants.
 */
package com.ru.notifications.vk.helper;

import android.content.Context;

import com.ru.notifications.vk.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper
{
    /**
     * Only RU is ever compared, so any other language value, EN or not, selects the English month
     * abbreviations.
     */
    public final static int RU = 1;
    public final static int EN = 0;

    /**
     * Returns null for null input or for text that does not fit the pattern, so callers must check
     * the result.
     */
    public static Date parseDateTime(String strDateTime)
    {
        if (strDateTime == null)
            return null;
        // The quoted Z is matched as literal text and is not read as a zone offset, so the fields
        // are taken in the device's default time zone. A new formatter is built on every call
        // because SimpleDateFormat instances are not thread-safe and must not be shared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date date;
        try
        {
            date = sdf.parse(strDateTime);
        }
        catch (ParseException e)
        {
            date = null;
        }
        return date;
    }

    /**
     * Gives only hours and minutes on a 24-hour clock, in the default time zone. For example, a
     * timestamp at five past nine in the evening becomes "21:05".
     */
    public static String getStrDate(long timestamp)
    {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    /**
     * Day, month and year must all match, so the same day of another month or year falls through
     * to the full form.
     */
    public static String getStrDate(Context context, long timestamp)
    {
        Date date = new Date(timestamp);
        Calendar date1 = Calendar.getInstance();
        date1.setTimeInMillis(date.getTime());
        int month1 = date1.get(Calendar.MONTH);
        int day1 = date1.get(Calendar.DATE);
        int year1 = date1.get(Calendar.YEAR);
        Calendar date2 = Calendar.getInstance();
        date2.setTimeInMillis(System.currentTimeMillis());
        int month2 = date2.get(Calendar.MONTH);
        int day2 = date2.get(Calendar.DATE);
        int year2 = date2.get(Calendar.YEAR);
        if ((day1 == day2) && (month1 == month2) && (year1 == year2))
            return context.getString(R.string.today);
        else
            return getStrDate(timestamp, 1);
    }

    /**
     * Joins day, month name, year and weekday with single spaces. The day has no leading zero.
     */
    public static String getStrDate(long timestamp, int language)
    {
        Date date = new Date(timestamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int year = calendar.get(Calendar.YEAR);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the cases below follow that
        // order.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String strMonth = "";
        String strNumber = "";
        String strWeek = "";
        // The weekday table has no language switch, so Russian weekday names appear for both
        // language values.
        switch (dayOfWeek)
        {
            case 1:
                strWeek = "Воскресенье";
                break;
            case 2:
                strWeek = "Понедельник";
                break;
            case 3:
                strWeek = "Вторник";
                break;
            case 4:
                strWeek = "Среда";
                break;
            case 5:
                strWeek = "Четверг";
                break;
            case 6:
                strWeek = "Пятница";
                break;
            case 7:
                strWeek = "Суббота";
                break;
        }
        switch (month)
        {
            case Calendar.JANUARY:
                strMonth = (language == RU ? "Января" : "Jan.");
                break;
            case Calendar.FEBRUARY:
                strMonth = (language == RU ? "Февраля" : "Feb.");
                break;
            case Calendar.MARCH:
                strMonth = (language == RU ? "Марта" : "Mar.");
                break;
            case Calendar.APRIL:
                strMonth = (language == RU ? "Апреля" : "Apr.");
                break;
            case Calendar.MAY:
                strMonth = (language == RU ? "Мая" : "May");
                break;
            case Calendar.JUNE:
                strMonth = (language == RU ? "Июня" : "June");
                break;
            case Calendar.JULY:
                strMonth = (language == RU ? "Июля" : "July");
                break;
            case Calendar.AUGUST:
                strMonth = (language == RU ? "Августа" : "Aug.");
                break;
            case Calendar.SEPTEMBER:
                strMonth = (language == RU ? "Сентября" : "Sept");
                break;
            case Calendar.OCTOBER:
                strMonth = (language == RU ? "Октября" : "Oct.");
                break;
            case Calendar.NOVEMBER:
                strMonth = (language == RU ? "Ноября" : "Nov.");
                break;
            case Calendar.DECEMBER:
                strMonth = (language == RU ? "Декабря" : "Dec.");
                break;
        }
        // Only the weekday is lowercased and the month keeps its capital. Day 5 of March falling
        // on a Saturday gives "5 Марта <year> суббота" with RU, or "5 Mar. <year> суббота"
        // otherwise.
        strNumber = day + " " + strMonth + " " + year + " " + strWeek.toLowerCase();
        return strNumber;
    }

    /**
     * Produces a zero-padded day, the month name and a 24-hour time, with the whole result
     * lowercased.
     */
    public static String getStrDateTimeFree(long timestamp, int language)
    {

        Date date = new Date(timestamp);
        // '#' is not a SimpleDateFormat pattern letter, so it passes through unchanged and marks
        // where the month name goes. For example, day 5 at 14:30 formats to "05 # 14:30".
        SimpleDateFormat sdf = new SimpleDateFormat("dd # HH:mm");
        String formattedDate = sdf.format(date);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int year = calendar.get(Calendar.YEAR);

        String strMonth = "";
        switch (month)
        {
            case Calendar.JANUARY:
                strMonth = (language == RU ? "Января" : "Jan.");
                break;
            case Calendar.FEBRUARY:
                strMonth = (language == RU ? "Февраля" : "Feb.");
                break;
            case Calendar.MARCH:
                strMonth = (language == RU ? "Марта" : "Mar.");
                break;
            case Calendar.APRIL:
                strMonth = (language == RU ? "Апреля" : "Apr.");
                break;
            case Calendar.MAY:
                strMonth = (language == RU ? "Мая" : "May");
                break;
            case Calendar.JUNE:
                strMonth = (language == RU ? "Июня" : "June");
                break;
            case Calendar.JULY:
                strMonth = (language == RU ? "Июля" : "July");
                break;
            case Calendar.AUGUST:
                strMonth = (language == RU ? "Августа" : "Aug.");
                break;
            case Calendar.SEPTEMBER:
                strMonth = (language == RU ? "Сентября" : "Sept");
                break;
            case Calendar.OCTOBER:
                strMonth = (language == RU ? "Октября" : "Oct.");
                break;
            case Calendar.NOVEMBER:
                strMonth = (language == RU ? "Ноября" : "Nov.");
                break;
            case Calendar.DECEMBER:
                strMonth = (language == RU ? "Декабря" : "Dec.");
                break;
        }
        // Continuing the example with a May timestamp and RU, this gives "05 Мая 14:30", and the
        // lowercase step turns it into "05 мая 14:30". English names are lowercased too, so
        // January becomes "jan.".
        formattedDate = formattedDate.replace("#", strMonth);
        return formattedDate.toLowerCase();

    }

    /**
     * Returns nominative Russian month names, for example 0 gives "Январь". Any value outside 0 to
     * 11 returns an empty string.
     */
    public static String getMonthFullName(int month)
    {
        String strMonth = "";
        switch (month)
        {
            case Calendar.JANUARY:
                strMonth = "Январь";
                break;
            case Calendar.FEBRUARY:
                strMonth = "Февраль";
                break;
            case Calendar.MARCH:
                strMonth = "Март";
                break;
            case Calendar.APRIL:
                strMonth = "Апрель";
                break;
            case Calendar.MAY:
                strMonth = "Май";
                break;
            case Calendar.JUNE:
                strMonth = "Июнь";
                break;
            case Calendar.JULY:
                strMonth = "Июль";
                break;
            case Calendar.AUGUST:
                strMonth = "Август";
                break;
            case Calendar.SEPTEMBER:
                strMonth = "Сентябрь";
                break;
            case Calendar.OCTOBER:
                strMonth = "Октябрь";
                break;
            case Calendar.NOVEMBER:
                strMonth = "Ноябрь";
                break;
            case Calendar.DECEMBER:
                strMonth = "Декабрь";
                break;
        }
        return strMonth;
    }

    /**
     * Returns Russian month names in the form used after "в", for example 0 gives "январе". Values
     * outside 0 to 11 return an empty string.
     */
    public static String getMonthName(int month)
    {
        String strMonth = "";
        switch (month)
        {
            case Calendar.JANUARY:
                strMonth = "январе";
                break;
            case Calendar.FEBRUARY:
                strMonth = "феврале";
                break;
            case Calendar.MARCH:
                strMonth = "марте";
                break;
            case Calendar.APRIL:
                strMonth = "апреле";
                break;
            case Calendar.MAY:
                strMonth = "мае";
                break;
            case Calendar.JUNE:
                strMonth = "июне";
                break;
            case Calendar.JULY:
                strMonth = "июле";
                break;
            case Calendar.AUGUST:
                strMonth = "августе";
                break;
            case Calendar.SEPTEMBER:
                strMonth = "c\u0435\u043d\u0442\u044f\u0431\u0440e";
                break;
            case Calendar.OCTOBER:
                strMonth = "октябре";
                break;
            case Calendar.NOVEMBER:
                strMonth = "ноябре";
                break;
            case Calendar.DECEMBER:
                strMonth = "декабре";
                break;
        }
        return strMonth;
    }
}
