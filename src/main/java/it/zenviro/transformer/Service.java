package it.zenviro.transformer;

/**
 * The service a table came from. The table only stores and returns it.
 */
public class Service {
}
