// Stand-in for the host's marker for type interfaces (BI* interfaces).
package javax.baja.sys;

public interface BInterface extends BIObject
{
}
