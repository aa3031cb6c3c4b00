/*
 * Contract of paired getters and setters for messages, the RFunction value, the setup, variable
 * and UI popup attribute maps, the list of action attribute maps, and the cache flag. These are
 * the same items the connector's event readers collect, one reader each.
 */
package it.zenviro.transformer;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;

import java.util.List;
import java.util.Map;

/**
 * What a FUN answer carries beside its data.
 */
public interface TelbetixDataStructure {

    List<TelbeTixMessage> getMessages();

    void setMessages(List<TelbeTixMessage> messages);

    String getRFunction();

    void setRFunction(String rFunction);

    Map<String, String> getSetup();

    void setSetup(Map<String, String> setup);

    Map<String, String> getVariables();

    void setVariables(Map<String, String> variables);

    Map<String, String> getUIPopup();

    void setUIPopup(Map<String, String> uiPopup);

    List<Map<String, String>> getActions();

    void setActions(List<Map<String, String>> actions);

    boolean isCacheEnabled();

    void setCacheEnabled(boolean cacheEnabled);
}
