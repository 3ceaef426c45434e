/*
 * Checks the dashboard screens' pie charts and tables against rows written straight into their
 * source tables. All dates are relative to today, so the day, week and month buckets have known
 * contents on any run. fillCounting and the ledger loop give the i-th day of DAYS the amount 2^i,
 * so every bucket sum is a distinct binary pattern that reveals which days it took in. slices
 * flattens a chart into name=value text, and cells reads the first two columns of a table, so each
 * assertion compares one string or list. Weeks here start on Sunday and months are calendar
 * months.
 */
package melledex.form;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.sql.Date;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTable;
import melledex.chart.ModelPieChart;
import melledex.chart.PieChart;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class DashboardsTest {

    /**
     * Fixed once when the class loads, so every test and every expected sum share the same today.
     */
    static final LocalDate TODAY = LocalDate.now();
    // today, earlier this week or month, and the same month (and about the same week) a year ago
    static final LocalDate[] DAYS = {TODAY, TODAY.minusDays(1), TODAY.minusDays(6), TODAY.minusDays(20),
        TODAY.minusYears(1), TODAY.minusDays(364)};

    static Date sql(LocalDate day) {
        return Date.valueOf(day);
    }

    /**
     * Two days share a week when the latest Sunday on or before each is the same. For a Wednesday
     * today the week began three days back, so the day six back, a Thursday, falls in the week
     * before.
     */
    static boolean sameWeek(LocalDate day) {
        return day.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
                .equals(TODAY.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)));
    }

    /**
     * Compares year and month together, so the same month a year ago does not count.
     */
    static boolean sameMonth(LocalDate day) {
        return YearMonth.from(day).equals(YearMonth.from(TODAY));
    }

    /** Puts amount 1, 2, 4, ... on DAYS in counting; returns the day, week and month sums. */
    static double[] fillCounting() {
        Db.clear("counting");
        // sums[0] is today, sums[1] the Sunday-started week, and sums[2] the calendar month.
        double[] sums = new double[3];
        for (int i = 0; i < DAYS.length; i++) {
            // The amount is passed as text. 1 << i gives 1, 2, 4, 8, 16 and 32 for the six days.
            Db.exec("INSERT INTO counting (date, amount) VALUES (?, ?)", sql(DAYS[i]), String.valueOf(1 << i));
            // For a Wednesday today, the week sum is 1 + 2 = 3, since the day six back is outside
            // the week. The two year-old days (16 and 32) never count in any bucket.
            sums[0] += DAYS[i].equals(TODAY) ? 1 << i : 0;
            sums[1] += sameWeek(DAYS[i]) ? 1 << i : 0;
            sums[2] += sameMonth(DAYS[i]) ? 1 << i : 0;
        }
        return sums;
    }

    /**
     * Expected strings are built from doubles because slice values print like 3.0, as the admin
     * test's 0.0 to 4.0 show.
     */
    static String slices(PieChart chart) {
        StringBuilder text = new StringBuilder();
        for (ModelPieChart slice : chart.getData()) {
            text.append(slice.getName()).append('=').append(slice.getValue()).append(' ');
        }
        return text.toString().trim();
    }

    /** The first two cells of each row of the table. */
    static List<String> cells(JTable table) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < table.getRowCount(); i++) {
            rows.add(table.getValueAt(i, 0) + " " + table.getValueAt(i, 1));
        }
        return rows;
    }

    @Test
    void dashboardChartsCountingAndLedgerOfTodayThisWeekAndThisMonth() {
        double[] sums = fillCounting();
        Db.clear("operations_ledger");
        // dr sums today's debits and cr this week's credits, which are the two slices of
        // pieChart3. Credits are 100 times the debit of the same day, so the two sums can never be
        // confused.
        double dr = 0, cr = 0;
        for (int i = 0; i < DAYS.length; i++) {
            Db.exec("INSERT INTO operations_ledger (date, dr_amount, cr_amount) VALUES (?, ?, ?)", sql(DAYS[i]),
                    String.valueOf(1 << i), String.valueOf(100 << i));
            dr += DAYS[i].equals(TODAY) ? 1 << i : 0;
            cr += sameWeek(DAYS[i]) ? 100 << i : 0;
        }
        Form_Dashboard screen = Ui.get(Form_Dashboard::new);
        // The three slices appear in day, week, month order.
        assertEquals("DAILY COUNTING=" + sums[0] + " WEEKLY COUNTING=" + sums[1] + " MONTHLY COUNTING=" + sums[2],
                slices(screen.pieChart4));
        assertEquals("DAILY COUNTING=" + dr + " WEEKLY COUNTING=" + cr, slices(screen.pieChart3));
    }

    @Test
    void dashboardChartsSumGroupedAmountsInFull() {
        Db.clear("counting", "operations_ledger");
        // Amounts with thousands commas and decimals must be summed in full. Both rows are
        // today's, so 1,000.50 + 2 gives 1002.5 in every bucket.
        Db.exec("INSERT INTO counting (date, amount) VALUES (?, '1,000.50'), (?, '2')", sql(TODAY), sql(TODAY));
        // One row: its debit 1,500.25 counts as today's and its credit 2,100.75 as the week's.
        Db.exec("INSERT INTO operations_ledger (date, dr_amount, cr_amount) VALUES (?, '1,500.25', '2,100.75')", sql(TODAY));
        Form_Dashboard screen = Ui.get(Form_Dashboard::new);
        assertEquals("DAILY COUNTING=1002.5 WEEKLY COUNTING=1002.5 MONTHLY COUNTING=1002.5", slices(screen.pieChart4));
        assertEquals("DAILY COUNTING=1500.25 WEEKLY COUNTING=2100.75", slices(screen.pieChart3));
    }

    @Test
    void adminChartCountsThisMonthsRecordsPerKindInTheLegendsColours() {
        // Table t gets t rows dated today plus one dated a year ago and one a month ago. Only the
        // today rows belong to this month, so the chart reads 0 to 4 in table order.
        String[] tables = {"funeral", "counseling", "business_dedication", "childdedication", "wedding"};
        Db.clear(tables);
        for (int t = 0; t < tables.length; t++) {
            for (int n = 0; n < t; n++) {
                Db.exec("INSERT INTO " + tables[t] + " (date) VALUES (?)", sql(TODAY));
            }
            Db.exec("INSERT INTO " + tables[t] + " (date) VALUES (?)", sql(TODAY.minusYears(1)));
            Db.exec("INSERT INTO " + tables[t] + " (date) VALUES (?)", sql(TODAY.minusMonths(1)));
        }
        // The admin screen toasts a connection message on opening. After this call it is the only
        // toast the final assertion may see.
        Ui.toasts();
        Form_Dashboard_Admin screen = Ui.get(Form_Dashboard_Admin::new);
        assertEquals("Funeral=0.0 Counseling=1.0 Business Dedication=2.0 Child Dedication=3.0 Wedding=4.0",
                slices(screen.pieChart4));
        // The legend panels are listed in slice order, which is not their numbering. Each slice
        // must take its panel's background colour.
        Color[] legend = {screen.jPanel6.getBackground(), screen.jPanel7.getBackground(), screen.jPanel4.getBackground(),
            screen.jPanel5.getBackground(), screen.jPanel8.getBackground()};
        for (int i = 0; i < legend.length; i++) {
            assertEquals(legend[i], screen.pieChart4.getData().get(i).getColor());
        }
        assertEquals(List.of("SUCCESS\nYou're now connected to our database"), Ui.toasts());
    }

    /** Today: Box 100.25 and 9:00AM 1,000; yesterday: Box 7. Attendance 50 today, 70 yesterday, 900 a year ago. */
    static Form_Dashboard_pastoral openPastoral() {
        Db.clear("pastore_weekly_report", "weekend_worship", "youth_service");
        // Amounts are stored as text; the comma in 1,000 must reach the table unchanged.
        Db.exec("INSERT INTO pastore_weekly_report (Description, Amount, summary, date) VALUES"
                + " ('T&O - Box', '100.25', 's', ?), ('T&O - 9:00AM', '1,000', 's', ?), ('T&O - Box', '7', 's', ?)",
                sql(TODAY), sql(TODAY), sql(TODAY.minusDays(1)));
        // The year-old rows must stay out of this month's chart. Yesterday's rows count only while
        // yesterday is still this month.
        Db.exec("INSERT INTO weekend_worship (date, total_attendance, time) VALUES (?, 50, '9'), (?, 70, '9'), (?, 900, '9')",
                sql(TODAY), sql(TODAY.minusDays(1)), sql(TODAY.minusYears(1)));
        Db.exec("INSERT INTO youth_service (date, onsite, online) VALUES (?, 3, 4), (?, 30, 40), (?, 300, 400)",
                sql(TODAY), sql(TODAY.minusDays(1)), sql(TODAY.minusYears(1)));
        return Ui.get(Form_Dashboard_pastoral::new);
    }

    @Test
    void pastoralOpensWithThisMonthsChartsAndTodaysTable() {
        double[] sums = fillCounting();
        Form_Dashboard_pastoral screen = openPastoral();
        // When yesterday is in this month: onsite 3 + 30 = 33, online 4 + 40 = 44, worship 50 + 70
        // = 120. On the first of a month only today's values remain.
        String month = sameMonth(TODAY.minusDays(1)) ? "ONSITE CLASS=33.0 ONlINCE CLASS=44.0 WEEKEND WORSHIP=120.0"
                : "ONSITE CLASS=3.0 ONlINCE CLASS=4.0 WEEKEND WORSHIP=50.0";
        assertEquals(month, slices(screen.pieChart3));
        assertEquals("DAILY COUNTING=" + sums[0] + " WEEKLY COUNTING=" + sums[1] + " MONTHLY COUNTING=" + sums[2],
                slices(screen.pieChart4));
        // Today's table lists both tithes and offering rows as stored, then a Total of 100.25 +
        // 1,000 = 1,100.25, written with a comma.
        assertEquals(List.of("T&O - Box 100.25", "T&O - 9:00AM 1,000", "Total 1,100.25"), cells(screen.table));
    }

    @Test
    void pastoralTypeComboFiltersTodaysTableEveryTimeItIsChosen() {
        Form_Dashboard_pastoral screen = openPastoral();
        // Choosing a type refilters at once, without a search click. Choosing a type again later
        // must refilter as well.
        Ui.run(() -> screen.type.setSelectedItem("T&O - Box"));
        assertEquals(List.of("T&O - Box 100.25", "Total 100.25"), cells(screen.table));
        Ui.run(() -> screen.type.setSelectedItem("T&O - 9:00AM"));
        // The Total is formatted with two decimals, 1,000.00, while the row keeps its stored text.
        assertEquals(List.of("T&O - 9:00AM 1,000", "Total 1,000.00"), cells(screen.table));
        Ui.run(() -> screen.type.setSelectedItem("ATTENDANCE"));
        // ATTENDANCE lists dates with worship totals, and today's table holds only today's 50.
        assertEquals(List.of(TODAY + " 50", "Total 50"), cells(screen.table));
        Ui.run(() -> screen.type.setSelectedItem("TITHES & OFFERING"));
        assertEquals(List.of("T&O - Box 100.25", "T&O - 9:00AM 1,000", "Total 1,100.25"), cells(screen.table));
        Ui.run(() -> screen.type.setSelectedItem("T&O - Box"));
        assertEquals(List.of("T&O - Box 100.25", "Total 100.25"), cells(screen.table));
    }

    @Test
    void pastoralSearchChartsAndListsTheFromToRange() {
        double[] sums = fillCounting();
        Form_Dashboard_pastoral screen = openPastoral();
        double range = 0;
        for (int i = 0; i < DAYS.length; i++) {
            // The range searched runs from seven days back to today. isAfter leaves that first day
            // out, and DAYS reaches back only six days within it, so this gives 1 + 2 + 4 = 7.
            range += DAYS[i].isAfter(TODAY.minusDays(7)) ? 1 << i : 0;
        }
        Ui.run(() -> {
            screen.from.setDate(sql(TODAY.minusDays(7)));
            screen.to.setDate(sql(TODAY));
            screen.type.setSelectedItem("T&O - Box");
            // Two clicks must give the same result as one, with no row or slice added twice.
            screen.submit.doClick();
            screen.submit.doClick();
        });
        // After a search the slices are named Daily, Weekly and Monthly. The middle slice sums the
        // range instead of the calendar week, while the other two keep today's and this month's
        // sums.
        assertEquals("Daily=" + sums[0] + " Weekly=" + range + " Monthly=" + sums[2], slices(screen.pieChart4));
        // Box rows of both days are listed, today's first, and the Total is 100.25 + 7 = 107.25.
        assertEquals(List.of("T&O - Box 100.25", "T&O - Box 7", "Total 107.25"), cells(screen.table));
        Ui.run(() -> {
            screen.type.setSelectedItem("ATTENDANCE");
            screen.submit.doClick();
        });
        // Attendance over the range is 50 + 70 = 120; the year-old 900 stays out.
        assertEquals(List.of(TODAY + " 50", TODAY.minusDays(1) + " 70", "Total 120"), cells(screen.table));
    }

    @Test
    void pastoralSearchWithoutBothDatesAsksForTheRangeAndKeepsTheTable() {
        Form_Dashboard_pastoral screen = openPastoral();
        // The list Ui.run returns is compared with dialog texts. Neither an empty range nor a
        // range with only a start date may search.
        List<String> dialogs = new ArrayList<>(Ui.run(screen.submit::doClick));
        dialogs.addAll(Ui.run(() -> {
            screen.from.setDate(sql(TODAY));
            screen.submit.doClick();
        }));
        assertEquals(List.of("Please Select a date range to show the records.", "Please Select a date range to show the records."), dialogs);
        // The table still holds today's opening contents.
        assertEquals(List.of("T&O - Box 100.25", "T&O - 9:00AM 1,000", "Total 1,100.25"), cells(screen.table));
    }

    @Test
    void pastoralSearchWithTithesAndOfferingListsEveryDescriptionOfTheRange() {
        Form_Dashboard_pastoral screen = openPastoral();
        Ui.run(() -> {
            screen.from.setDate(sql(TODAY.minusDays(1)));
            screen.to.setDate(sql(TODAY.minusDays(1)));
            screen.type.setSelectedItem("TITHES & OFFERING");
            screen.submit.doClick();
        });
        // A one-day range holds only yesterday's Box 7, totalled as 7.00.
        assertEquals(List.of("T&O - Box 7", "Total 7.00"), cells(screen.table));
        Ui.run(() -> {
            screen.from.setDate(sql(TODAY.minusDays(7)));
            screen.to.setDate(sql(TODAY));
            screen.submit.doClick();
        });
        // Over the week every description is listed, today's before yesterday's: 100.25 + 1,000 +
        // 7 = 1,107.25.
        assertEquals(List.of("T&O - Box 100.25", "T&O - 9:00AM 1,000", "T&O - Box 7", "Total 1,107.25"), cells(screen.table));
    }
}
