// Stand-in for the host's marker for values that may sit in facets.
package javax.baja.data;

import javax.baja.sys.BInterface;

public interface BIDataValue extends BInterface
{
}
