/*
 * The three states a Resource reports: Loading while a request runs, then Error or Success.
 */
package app.base;

public enum  Status {
   Loading,
    Error,
    Success;
}
