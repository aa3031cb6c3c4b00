package com.telbetix.interpreter;

/**
 * The variables a table is evaluated with. The table only stores and returns it.
 */
public class VariableContext {
}
