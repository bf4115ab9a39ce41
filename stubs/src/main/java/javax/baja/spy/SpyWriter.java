// Stand-in for the host's diagnostics page writer: plain HTML tables of properties.
package javax.baja.spy;

import java.io.PrintWriter;
import java.io.Writer;

public class SpyWriter extends PrintWriter
{
  public SpyWriter(Writer out) { super(out); }

  public SpyWriter w(Object o) { print(o); return this; }
  public SpyWriter th(Object o) { print("<th>" + o + "</th>"); return this; }
  public SpyWriter td(Object o) { print("<td>" + o + "</td>"); return this; }

  public void startProps(String title)
  {
    println("<table border='1'>");
    if (title != null) println("<tr><th colspan='2'>" + title + "</th></tr>");
  }
  public void prop(Object key, Object value) { println("<tr><td>" + key + "</td><td>" + value + "</td></tr>"); }
  public void endProps() { println("</table>"); }

  public void startTable(boolean border) { println(border ? "<table border='1'>" : "<table>"); }
  public void trTitle(Object title, int span) { println("<tr><th colspan='" + span + "'>" + title + "</th></tr>"); }
  public void tr(Object... cells)
  {
    print("<tr>");
    for (Object c : cells) td(c);
    println("</tr>");
  }
  public void endTable() { println("</table>"); }
}
