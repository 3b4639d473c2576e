/*
 * Builds month grids and seven-day week strips for a planner on top of java.util.Calendar, where
 * months are zero-based and DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Weekday labels
 * are picked once, when the object initializes, from the stored language preference. A month grid
 * holds previous-month padding cells marked "b", then the days 1..N, then next-month padding cells
 * marked "a". A week strip starts at a given day and holds seven rotated labels, then seven day
 * entries, plus start and finish dates. Both public builders run their callback synchronously
 * before returning.
 */
package com.melvevio.Utils

import com.melvevio.base.BaseActivity
import com.melvevio.data.Models.menu_planner.CalendarDates
import com.melvevio.data.Models.planner.MonthCalendar
import com.melvevio.framework.LocaleHelper
import com.renvovel.MelveVio
import java.util.Calendar
import java.util.GregorianCalendar

object CalendarUtils {

    /**
     * Each label list is indexed with 0 for Sunday through 6 for Saturday, so a label's index is
     * DAY_OF_WEEK - 1.
     */
    private val PT_WEEK_NAMES_DAYS=arrayListOf("Dom","Seg","Ter","Qua","Qui","Sex","Sáb")
    private val ES_WEEK_NAMES_DAYS=arrayListOf("Do","Lu","Ma","Mi","Ju","Vi","Sá")
    private val EN_WEEK_NAMES_DAYS=arrayListOf("Sun","Mon","Tue","Wed","Thur","Fri","Sat")
    private  var language:String = "es"
    /**
     * Property initializers and init run in textual order, so this first choice uses "es" and init
     * replaces it after reading the preference.
     */
    private var week:ArrayList<String> =  when(language){
        "en" ->EN_WEEK_NAMES_DAYS;
        "pt" -> PT_WEEK_NAMES_DAYS;
        else -> ES_WEEK_NAMES_DAYS;
    }

    /**
     * Captured once at object load and read only as the default year for the helpers below.
     */
    private var calendar:Calendar = Calendar.getInstance();

     /**
      * These prefixes mark padding cells in a month grid, and generateWeek also accepts them to
      * mean the previous or next week.
      */
     const val PREFIX_BEFORE="b"
     const val PREFIX_AFTER="a"


    init {
        // A missing preference or any value other than "en" or "pt" falls back to the Spanish
        // labels.
        language = BaseActivity.getSharedPreferences(MelveVio.getInstance().baseContext).getString(LocaleHelper().SELECTED_LANGUAGE, "es").toString()
        week =  when(language){
            "en" ->EN_WEEK_NAMES_DAYS;
            "pt" -> PT_WEEK_NAMES_DAYS;
            else -> ES_WEEK_NAMES_DAYS;
        }

    }

    fun getMonthWhitDays(calendar:Calendar,callback:(MonthCalendar)->Unit){
        var data= listOfDaysOfTheMonth(calendar, calendar[Calendar.YEAR]);
        callback(data);
    }

    /**
     * An empty generate builds the week from calendar's own day, while PREFIX_BEFORE or
     * PREFIX_AFTER shift it one week back or forward.
     */
    fun getWeek(calendar:Calendar,generate:String="",whitDates:Boolean = false,callback:(CalendarDates)->Unit){
        val week = if(generate.isEmpty()) weekDays(calendar,whitDates) else generateWeek(calendar,generate,whitDates);
        callback(week);
    }

    /**
     * Returns the index of the last matching label, so an unknown label gives 0, the same as
     * Sunday; for example, "Ter" with Portuguese labels gives 2.
     */
    fun getDayOfTheCurrentLabelWeek(label:String = ""):Int{
        var day:Int = 0;
       week.forEachIndexed { index, it ->
           if(it == label)
               day = index;
       }
       return day;
    }
    /**
     * month is zero-based, so (1, 2024) gives 29, and an index outside 0..11 gives DEFAULT.
     */
    fun numberOfDaysInTheMonth( month:Int, year:Int = Calendar.getInstance()[Calendar.YEAR]):Int{
        return  when(month){
            0,2,4,6,7,9,11 -> 31;
            1->leapYear(year)
            3,5,8,10 ->30;
            else -> DEFAULT;
        }
    }
    /**
     * For June 2024, 1 June is a Saturday, so the grid is b26..b31, then 1..30, then a1..a6, which
     * makes 42 cells.
     */
    private fun listOfDaysOfTheMonth(month:Calendar, year:Int = calendar[Calendar.YEAR]):MonthCalendar{
        val days = numberOfDaysInTheMonth(month[Calendar.MONTH], year);
        val list = ArrayList<String>();
        val day =  generateDate(month[Calendar.MONTH],year)
        // A month that starts on Sunday gets no leading padding.
        if(day[Calendar.DAY_OF_WEEK] > SUNDAY_DAY)
            list.addAll(listOfPreviousDaysOfTheMonth(month[Calendar.MONTH],year));

        for (i in SUNDAY_DAY..days)
            list.add(i.toString())

        list.addAll(listOfDaysAfterTheMonth(month[Calendar.MONTH],year));
        return MonthCalendar(day,list);
    }
    // Trailing days of the previous month that fill the first week, marked with PREFIX_BEFORE
    private fun listOfPreviousDaysOfTheMonth(month: Int, year: Int): List<String>{
        var prevYear:Int = year;
        // January wraps to December of the previous year.
        var prevMonth:Int = if(month == 0){
            prevYear -= 1;
            11
        }else
            month - 1;

        val days = numberOfDaysInTheMonth(prevMonth, prevYear)
        val list = ArrayList<String>();
        val day =  generateDate(month,year).get(Calendar.DAY_OF_WEEK)
        // It needs DAY_OF_WEEK - 1 leading cells, and this inclusive start gives that count; for a
        // Saturday start after a 31-day May, that is 31 - 5 = 26, so 26..31.
        val startDay = (days - (day - 2 ));
        for(i in startDay..days)
            list.add(PREFIX_BEFORE+i.toString());

        return list;
    }

    // Leading days of the next month that fill the last week, marked with PREFIX_AFTER
    private fun listOfDaysAfterTheMonth(month:Int, year:Int = calendar[Calendar.YEAR]):List<String>{
        val days = numberOfDaysInTheMonth(month, year);
        val list = ArrayList<String>();
        // DAY_OF_WEEK of the month's last day; for example, 30 June 2024 is a Sunday (1), which
        // yields a1..a6.
        val day =  generateDate(month,year,days).get(Calendar.DAY_OF_WEEK)
        val stopDay = (SATURDAY_DAY - day);

        if(day != SATURDAY_DAY)
        for(i in SUNDAY_DAY..stopDay)
            list.add(PREFIX_AFTER+i.toString());
        return list;
    }

    /**
     * getInstance keeps the current time of day, and the lenient Calendar rolls an out-of-range
     * month or day over, so month 12 becomes January of the next year.
     */
    private fun generateDate(month:Int, year:Int = calendar[Calendar.YEAR],day:Int=1):Calendar{
        var getCalendar = Calendar.getInstance();
        getCalendar.set(year,month,day)
        return getCalendar
    }

    /**
     * For 28 Feb 2023 (a Tuesday), the labels run Tue..Mon, the days are 28 then 1..6, the start
     * date is "2023-02-28" and the finish date is "2023-03-06".
     */
    private fun weekDays(calendar:Calendar, wihtDates:Boolean):CalendarDates{
        val days = ArrayList<String>();
        val totalDays = numberOfDaysInTheMonth(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // This stays one past the last day written; it resets to 1 on the first overflow, so
        // dayAfter - 1 is the final day number.
        var dayAfter:Int = calendar.get(Calendar.DAY_OF_MONTH);

        var countDayAfter = 1;
        var existDayAfter = false;

         days.addAll( weekNameDays(calendar.get(Calendar.DAY_OF_WEEK)));

        for (i in 0..(SATURDAY_DAY - 1)){
            if((i + currentDay) > totalDays) {
                if(wihtDates){
                    val dayStringFormat = if(countDayAfter > 9) countDayAfter.toString() else "0"+countDayAfter
                    // MONTH + 2 is the next month counted from one, and a value of 13 becomes "01"
                    // with the year plus one.
                    val monthStringFormat = if(calendar.get(Calendar.MONTH) + 2 > 9)(calendar.get(Calendar.MONTH) + 2).toString() else "0"+(calendar.get(Calendar.MONTH) + 2)
                    if(calendar.get(Calendar.MONTH) + 2 >= 13)
                        days.add(dayStringFormat + "-01-"+(calendar.get(Calendar.YEAR) + 1));
                    else
                        days.add(dayStringFormat+ "-"+monthStringFormat +"-"+calendar.get(Calendar.YEAR));
                }else{
                    days.add(countDayAfter.toString());
                }
                countDayAfter++;
                if(!existDayAfter)
                    dayAfter=1;
                dayAfter++;
                existDayAfter = true;
            }
            else {
                if(wihtDates){
                    val dayStringFormat = if((i + currentDay) > 9) (i + currentDay).toString() else "0"+(i + currentDay)
                    val monthStringFormat = if((calendar.get(Calendar.MONTH)+ 1) > 9) (calendar.get(Calendar.MONTH)+ 1).toString() else "0"+(calendar.get(Calendar.MONTH)+ 1)
                    days.add(dayStringFormat+ "-"+monthStringFormat +"-"+calendar.get(Calendar.YEAR))
                }else {
                    days.add((i + currentDay).toString())
                }
                dayAfter++;
            }

        }
        // Pads the month and day to two digits for the yyyy-MM-dd boundary strings, while the
        // entries use dd-MM-yyyy.
        val dayFormatBefore = if (9 < calendar.get(Calendar.MONTH) + 1) "" else "0"
        val dayStringFormat = if (currentDay in 1..9) "0" else ""

        val initialDate = "" + calendar.get(Calendar.YEAR)+ "-" + dayFormatBefore + (calendar.get(Calendar.MONTH) + 1) + "-" +dayStringFormat+currentDay
        // The finish month moves one ahead when the week crosses the month end, and % 12 turns
        // December into January, with finishYear adding the year.
        val monthFormat = (calendar.get(Calendar.MONTH) + if(existDayAfter) 1 else 0) % 12 + 1
        val finishYear = calendar.get(Calendar.YEAR) + if(existDayAfter && calendar.get(Calendar.MONTH) == 11) 1 else 0
        val finishDate = "" + finishYear + "-" + (if (monthFormat > 9) "" else "0") + monthFormat + "-" + (if (dayAfter-1 > 9) "" else "0") + (dayAfter-1)
        return CalendarDates(days,calendar,initialDate,finishDate);
    }

    private fun generateWeek(calendar:Calendar,prefix:String,wihtDates:Boolean):CalendarDates{
        val totalDays = numberOfDaysInTheMonth(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        return  when(prefix){
            PREFIX_BEFORE ->{

                // Day 10 gives 3, so the previous week starts on the 3rd of the same month.
                val substractDays:Int =  calendar.get(Calendar.DAY_OF_MONTH) - WEEKLY_DAYS;
                if(substractDays > 0 ) { // Previous week starts in the same month
                    val calendarBefore = generateDate(calendar.get(Calendar.MONTH),calendar.get(Calendar.YEAR),substractDays)
                    weekDays(calendarBefore,wihtDates);
                }
                else{
                    // (MONTH + 11) % 12 is the previous month, so 5 March 2024 gives -2 and 29 +
                    // (-2) = 27, which means 27 February.
                    val dayOfTheCalendarBefore = (numberOfDaysInTheMonth((calendar.get(Calendar.MONTH) + 11) % 12, calendar.get(Calendar.YEAR)) + substractDays)
                    KiwiLog.e("CalendarUtils","dia $dayOfTheCalendarBefore mes${calendar.get(Calendar.MONTH)} dias${numberOfDaysInTheMonth(calendar.get(Calendar.MONTH) -1)} menos$substractDays")
                    val calendarBefore = generateDate(calendar.get(Calendar.MONTH) -1,calendar.get(Calendar.YEAR),dayOfTheCalendarBefore)
                    weekDays(calendarBefore,wihtDates);
                }
            }PREFIX_AFTER ->{

                val currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                // Once day + 7 passes the month end, the next week starts on the 1st of the next
                // month; for example, 28 Jan goes to 1 Feb.
                val addDaysAfter:Int = currentDay + WEEKLY_DAYS;
                if(addDaysAfter > totalDays ) { // Next week falls past the end of the month
                    val calendarAFter = generateDate(calendar.get(Calendar.MONTH) + 1,calendar.get(Calendar.YEAR),1)
                    weekDays(calendarAFter,wihtDates); // Generate in the next month
                }
                else
                    weekDays(generateDate(calendar.get(Calendar.MONTH),calendar.get(Calendar.YEAR),addDaysAfter),wihtDates); //Generate in the same month

            }else->{

                // Any other prefix builds the week from calendar itself.
                weekDays(calendar,wihtDates);
            }

        };
    }
     /**
      * Rotates the labels so index 0 matches dayOfWeek: for 3 (Tuesday), positions 0..4 take
      * week[2..6], then dropDays wraps to week[0] and week[1].
      */
     fun weekNameDays(dayOfWeek:Int):List<String>{
        val list= ArrayList<String>()
        var dropDays = SUNDAY;
        for(i in 0..SATURDAY_DAY -1 ){
            if((i+1)+(dayOfWeek- 1) >SATURDAY_DAY ){
                list.add(i, week[dropDays])
                dropDays++;
            }else{
                list.add(i, week[(dayOfWeek-1)+i])
            }
        }
         return list;
    }

    private fun leapYear(year:Int):Int{

        // GregorianCalendar.isLeapYear applies the Julian rule before the default cutover and the
        // Gregorian rule after it.
        return if (GregorianCalendar().isLeapYear(year))
            29 else 28
    }
}
