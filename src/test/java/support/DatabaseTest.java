/*
 * Connects with the screens' connection settings and reads every table name of the app_db catalog
 * from the JDBC metadata. It then asserts that each name in the expected list is among them.
 */
package support;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

class DatabaseTest {

    @Test
    void theSourcesUrlsReachEveryTableOfTheSchema() throws Exception {
        // A set, so each check below is a membership lookup and the order or repeats of names
        // don't matter.
        Set<String> tables = new HashSet<>();
        // one of the screens' own URLs, user and password (belmetra/operations_ledger)
        try (Connection con = DriverManager.getConnection("jdbc:mysql://db.ledger.example:3306/app_db", "db_user", "db_password");
                ResultSet rs = con.getMetaData().getTables("app_db", null, "%", null)) {
            // The "%" pattern with null types asks for every table of the catalog.
            while (rs.next()) {
                tables.add(rs.getString("TABLE_NAME"));
            }
        }
        // Names are compared exactly, so case counts: Items_inventory and
        // check_issuance_addCategory must be reported with that casing.
        for (String table : List.of("users", "members", "event", "pastors", "weekend_worship", "youth_service",
                "pastore_weekly_report", "counting", "cash_count_category", "tithes_and_others", "operations_ledger",
                "general_cash_bank", "general_cash_bank_category", "bank_recon", "bank_recon_category", "weekreport",
                "check_issuance", "check_issuance_addCategory", "check_received", "giving_masters",
                "business_dedication", "wedding", "childdedication", "counseling", "funeral", "Items_inventory",
                "donations", "donation", "item_used", "history")) {
            // The failure message lists every table found, to show what the missing name failed to
            // match.
            assertTrue(tables.contains(table), table + " missing from " + tables);
        }
    }
}
