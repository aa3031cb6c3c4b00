/*
 * Runs the whole path once: a Connection is given the examples directory, FUNToTelbetixTable turns
 * the FUN's answer into a table, and TelbetixTable2DTOConverter turns that table into a DTO. The
 * DTO's header texts, row codes and messages then go to standard output, one line per header, row
 * or message.
 */
import com.telbetix.service.dto.converter.TelbetixTable2DTOConverter;
import com.telbetix.service.dto.table.TelbetixRowDTO;
import com.telbetix.service.dto.table.TelbetixTableDTO;
import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.transformer.table.FUNToTelbetixTable;

import java.nio.file.Paths;

/**
 * Turns the FUN F(EXB;LOA;REF), answered by examples/F_EXB_LOA_REF.xml, into a table and prints
 * its DTO: the columns, the rows and the messages.
 */
public class Example {

    public static void main(String[] args) {
        Connection connection = new Connection(Paths.get("examples"));
        TelbetixTableDTO table = new TelbetixTable2DTOConverter()
                .convert(new FUNToTelbetixTable(connection).transform(new FUN("F(EXB;LOA;REF)")));
        table.getColumns().forEach(c -> System.out.print(c.getText() + "\t"));
        System.out.println();
        for (TelbetixRowDTO row : table.getRows()) {
            // Fields print in the order they were put into the row's LinkedHashMap, each shown
            // only by its object's code and followed by a tab.
            row.getFields().values().forEach(f -> System.out.print(f.getTelbetixObject().getCodice() + "\t"));
            System.out.println();
        }
        table.getMessages().forEach(m -> System.out.println(m.getGravity() + ": " + m.getText()));
    }
}
