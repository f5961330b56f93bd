/*
 * An empty public class that declares no fields or methods.
 */
package de.SollaVel.maker56.Util.SaveEnum;

public class MySQL {
}
