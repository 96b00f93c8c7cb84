package welroto;

import java.time.Duration;
import java.util.ResourceBundle;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Drives a page by the names a user sees. A locator set is a properties file on the class path
 * that maps each name to the XPath of its element.
 */
public class Welroto {

	private WebDriverWait wait;
	private ResourceBundle locators;

	/**
	 * Loads the locator set of that name, e.g. "locators" for locators.properties.
	 */
	public Welroto(WebDriver webDriver, String locators) {
		this.wait = new WebDriverWait(webDriver, Duration.ofSeconds(30));
		this.locators = ResourceBundle.getBundle(locators);
	}

	/**
	 * Waits up to 30 s for the named element to be visible.
	 */
	private WebElement find(String name) {
		return wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath(locators.getString(name))));
	}

	public void click(String name) {
		find(name).click();
	}

	public void type(String name, String text) {
		find(name).sendKeys(text);
	}

	/**
	 * Types the text and presses Enter.
	 */
	public void enter(String name, String text) {
		find(name).sendKeys(text, Keys.ENTER);
	}

	/**
	 * The condition reads "{visible_text} = expected": true when the element's visible text is
	 * exactly the expected text.
	 */
	public boolean check(String name, String condition) {
		return condition.equals("{visible_text} = " + find(name).getText());
	}

	/**
	 * Accepts the site's cookies: clicks the consent button that the locator set holds under the
	 * site's name.
	 */
	public void manageCookies(String site, WebDriver webDriver) {
		click(site);
	}
}
