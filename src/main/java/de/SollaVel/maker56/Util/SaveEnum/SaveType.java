/*
 * An enum that declares no constants, so it has no values.
 */
package de.SollaVel.maker56.Util.SaveEnum;

public enum SaveType {
}
