/*
 * Stand-in for DbUtils of the rs2xml library, which no registry serves. Written from the
 * screens' one call: it copies a JDBC result into a table model.
 */
package net.proteanit.sql;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class DbUtils {

    /** A model whose columns are the result's column labels and whose rows are its values, in order. */
    public static TableModel resultSetToTableModel(ResultSet rs) {
        try {
            ResultSetMetaData meta = rs.getMetaData();
            int columns = meta.getColumnCount();
            Vector<String> names = new Vector<>();
            for (int i = 1; i <= columns; i++) {
                names.add(meta.getColumnLabel(i));
            }
            Vector<Vector<Object>> rows = new Vector<>();
            while (rs.next()) {
                Vector<Object> row = new Vector<>();
                for (int i = 1; i <= columns; i++) {
                    row.add(rs.getObject(i));
                }
                rows.add(row);
            }
            return new DefaultTableModel(rows, names);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
