// Stand-in for the host's menu separator.
package javax.baja.ui;

public class BSeparator extends BWidget
{
}
