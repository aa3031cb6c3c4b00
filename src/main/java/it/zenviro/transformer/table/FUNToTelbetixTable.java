/*
 * Builds a TelbetixTable from a FUN by running it as a prepared statement on a Connection and
 * parsing the resulting XML event stream. The XML path wraps the stream in a chain of readers,
 * lets XMLToTelbetixTable build the table from the outermost one, flushes, and then copies the
 * function, separators, messages, setup, variables, popup, actions and cache flag collected by
 * each wrapper onto the table. The FUN path adds the debug info and the grid cut from it. The
 * masked overload can also pass the table through TableMasquerator, and then initialises the G
 * column values.
 */
package it.zenviro.transformer.table;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.TelbeTixException;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.ActionsEventReader;
import it.zenviro.loocup.connector.reader.CacheEventReader;
import it.zenviro.loocup.connector.reader.MessageEventReader;
import it.zenviro.loocup.connector.reader.RFunctionEventReader;
import it.zenviro.loocup.connector.reader.ServiceEventReader;
import it.zenviro.loocup.connector.reader.SetupEventReader;
import it.zenviro.loocup.connector.reader.UIPopupEventReader;
import it.zenviro.loocup.connector.reader.VariablesEventReader;
import it.zenviro.transformer.ConversionException;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FUNToTelbetixTable {
  
    private static final Logger LOGGER = LoggerFactory.getLogger(FUNToTelbetixTable.class);
    
    /**
     * Both FUN overloads need this. The no-argument constructor leaves it null, so setConnection
     * must be called first, or getConnection().prepareStatement throws.
     */
    private Connection connection;
    
    public FUNToTelbetixTable() {    
    }

    public FUNToTelbetixTable(Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    /**
     * Each wrapper takes the reader below it, so every event passes through all of them before it
     * reaches XMLToTelbetixTable. The getters are read only after parsing and flush, once the stream
     * has gone through the whole chain.
     */
    public TelbetixTable transform(XMLEventReader xmlEventReader) {

        TelbetixTable telbetixTable = null;
        // It is declared outside the try so the finally block can close it. If a constructor in
        // the chain throws, it stays null and nothing is closed.
        UIPopupEventReader popupEventReader = null;
        
        try {
            
            RFunctionEventReader rFunctionEventReader = new RFunctionEventReader(xmlEventReader); 
            
            ServiceEventReader serviceEventReader = new ServiceEventReader(rFunctionEventReader);
            
            CacheEventReader cacheEventReader = new CacheEventReader(serviceEventReader);
            
            SetupEventReader setupXMLEventReader = new SetupEventReader(cacheEventReader);
            
            VariablesEventReader varXMLEventReader = new VariablesEventReader(setupXMLEventReader);
            
            ActionsEventReader actionsEventReader = new ActionsEventReader(varXMLEventReader);

            MessageEventReader messageEventReader = new MessageEventReader(actionsEventReader);
           
            popupEventReader = new UIPopupEventReader(messageEventReader);
            
            // The table is built from the outermost wrapper, so every event has passed through
            // every inner reader before the table sees it.
            telbetixTable = XMLToTelbetixTable.toTelbetixTable(popupEventReader);
            
            popupEventReader.flush();
            
            telbetixTable.setRFunction(rFunctionEventReader.getRFunction());
            telbetixTable.setDecimalSeparator(serviceEventReader.getdSep());
            telbetixTable.setThousandSeparator(serviceEventReader.gettSep());
            telbetixTable.setMessages(messageEventReader.getMessages());
            telbetixTable.setSetup(setupXMLEventReader.getSetup());
            telbetixTable.setVariables(varXMLEventReader.getSetupVariables());
            telbetixTable.setUIPopup(popupEventReader.getUIPopup());
            telbetixTable.setActions(actionsEventReader.getActions());
            // Without a cache config, the table's cache-enabled flag is left untouched.
            if (cacheEventReader.getCacheConfig() != null){
                telbetixTable.setCacheEnabled(cacheEventReader.getCacheConfig().getEnabled());
            }
            
        } catch (XMLStreamException ex) {
            LOGGER.error(null, ex);
            // The cause is logged first; only its message goes into the ConversionException.
            throw new ConversionException(ex.getMessage());
        } catch (TelbeTixException ex) {
            LOGGER.error(null, ex);
            // TelbeTixException is logged and rethrown unchanged.
            throw ex;
        } finally {
            
            // A failure on close is logged and not thrown, so it neither replaces the returned
            // table nor masks an exception already leaving the try.
            try {
                if (null != popupEventReader)
                    popupEventReader.close();
            } catch (XMLStreamException ex) {
                LOGGER.error(ex.getMessage());
            }
        }
        
        return telbetixTable;
    }

    public TelbetixTable transform(FUN fun) {
        
        TelbetixTable telbetixTable = null;
        
        LOGGER.trace("Transforming fun: {}", fun);
        
        // This sits outside the try, so anything prepareStatement throws reaches the caller
        // without being wrapped.
        PreparedStatement preparedStatement = getConnection().prepareStatement(fun);
        
        try {
            XMLEventReader xmlEventReader = preparedStatement.executeQuery();
            
            // An XMLStreamException from executeQuery is turned into a ConversionException by the
            // catch below, just as in the XML overload.
            telbetixTable = transform(xmlEventReader);
            telbetixTable.setDebugInfo( preparedStatement.getDebugInfo() );
            // The debug info is fetched a second time to cut the grid out of it. extractGrid gives
            // "" when there is none.
            telbetixTable.setGrid( extractGrid( preparedStatement.getDebugInfo() ) );
            return telbetixTable;
        } catch (XMLStreamException ex) {
           LOGGER.error(null, ex);
           throw new ConversionException(ex.getMessage());
        }
    }

    public TelbetixTable transform(FUN fun, boolean mask) {
        TelbetixTable telbetixTable = transform(fun);
        if (mask) {
            telbetixTable = new TableMasquerator(getConnection()).apply(telbetixTable);
        }
        // This runs whether or not masking was applied.
        TelbetixTableUtils.initGColumnsValues(telbetixTable);
        return telbetixTable;
    }
    
     

    /**
     * Returns "" when xml is null, empty or lacks either tag. The
     * 10 is the length of "</Griglia>". For "x<Griglia>a</Griglia>", the start is 1 and the end is
     * 11 + 10 = 21, giving "<Griglia>a</Griglia>".
     */
    private String extractGrid(String xml) {
        String grid = "";
        if (null != xml && !"".equals(xml)) {
            int gridPosStart = xml.indexOf("<Griglia>");
            int gridPosEnd = xml.indexOf("</Griglia>");
            // indexOf finds only the first occurrence of each tag, so with several grids only the
            // span from the first opening tag to the first closing tag is kept.
            if (gridPosStart >= 0 && gridPosEnd > 0) {
                gridPosEnd += 10;
                grid = xml.substring(gridPosStart, gridPosEnd);
            }
        }

        return grid;
    }
 
}
