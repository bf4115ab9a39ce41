// Stand-in for the host's error of an editor whose value cannot be saved.
package javax.baja.workbench;

public class CannotSaveException extends Exception
{
}
