/*
 * Shows a small always-on-top window that lists behavior names as stacked bands. The band whose
 * index equals winner is filled gold and the others light gray. getInputPort returns a port whose
 * put stores a new winner index and requests a repaint, and whose get and peek return the current
 * index. winner starts at -1, so no band is gold until the first put.
 */
package foraging;

import bcn.InputPort;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class WinnerInspector extends JFrame
{
	private String[] behaviors;
	private int winner;
	private JPanel pn;
	
	private class Panel extends JPanel
	{
		private final Color GOLD = new Color(0xFDD017);
		
		@Override
		protected void paintComponent(Graphics gr)
		{
			super.paintComponent(gr);
			Graphics2D g = (Graphics2D)gr;
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
					RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			int w = getWidth(), h = getHeight();
			// Band height; for example, a 75-pixel panel with 3 behaviors gives 25 pixels per
			// band.
			float dy = (float)h/behaviors.length;
			
			gr.setFont(gr.getFont().deriveFont(Font.BOLD, 13));
			FontMetrics fm = gr.getFontMetrics();
			for (int i = 0; i < behaviors.length; i++) {
				float y = i*dy;
				//Background
				if (i == winner) {
					gr.setColor(GOLD);
					gr.fillRect(0, (int)y, w,(int)dy);
				}else {
					gr.setColor(Color.LIGHT_GRAY);
					gr.fillRect(0, (int)y, w,(int)dy);
				}
				//Behavior name
				gr.setColor(Color.BLACK);
				// Centres the name horizontally and places the baseline half an ascent below the
				// band's middle.
				gr.drawString(behaviors[i],
						(w -fm.stringWidth(behaviors[i]))/2,
						(int)(y +dy/2 +fm.getAscent()/2) );
				//Divisor
				if (i != 0) { gr.drawLine(0, (int)y, w, (int)y); }
			}
			
		}
	}
	
	/**Creates a window listing the behaviors, where the selected one
	 * (the winner) is shown with a gold background.
	 * @param caption Text displayed on the window title bar.
	 * @param behaviors Names of the behaviors, ordered accordingly.
	 */
	public WinnerInspector(String caption, String... behaviors)
	{
		super(caption);
		this.behaviors = behaviors;
		winner = -1;

		pn = new Panel();
		add(pn);
		// 140 pixels wide and 25 pixels per behavior.
		setSize(140, behaviors.length*25);
		setResizable(false);
		setAlwaysOnTop(true);
		setVisible(true);
	}
	
	public InputPort<Integer> getInputPort() {
		return new InputPort<Integer>() {
			
			@Override
			public void put(Integer winner) {
				// The parameter shadows the outer field, hence the qualified name.
				WinnerInspector.this.winner = winner;
				pn.repaint();
			}
			
			@Override
			public Integer get() {
				return winner;
			}
			
			@Override
			public Integer peek() {
				return winner;
			}
		};
	}


}
