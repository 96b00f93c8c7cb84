/*
 * Drives a Chrome browser through one contact-form flow in three ways: through the Welroto wrapper
 * with named steps, through Selenium explicit waits, and through direct lookups separated by fixed
 * pauses. Further Welroto sequences of click, enter and check run against other sites. Each test
 * first points the driver system property at a bundled chromedriver, then opens its own browser at
 * a start URL read from a system property with a fallback, and calls quit as its last step. The
 * Welroto tests pass step names that must resolve in the locator set given to the constructor. The
 * sleep helpers supply the fixed delays.
 */
package welroto;

import java.io.File;
import java.time.Duration;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

class WelrotoTest {

	/**
	 * Start page of the contact-form tests. It can be overridden with -Dtraveler.url, but it is
	 * read only once, when the class loads, so setting the property later in a run has no effect.
	 */
	private static String url = System.getProperty("traveler.url", "http://demo.example/traveler");
	
	@Test 
	void test1a() {
        // Must run before the ChromeDriver is constructed, because the driver binary path is read
        // from this property at construction; the relative path is resolved against the working
        // directory.
        System.setProperty("webdriver.chrome.driver", new File("bin/drivers/chromedriver.exe").getAbsolutePath());
		WebDriver webDriver = new ChromeDriver();
		webDriver.get(url);

        // The step names used below are looked up through the locator set named here, so each name
        // the test uses must be defined in that set.
        Welroto welroto = new Welroto(webDriver, "locators");

		// Welroto web test
		welroto.click("Contact");
		// check takes a step name and a condition string; the text after "=" is compared with the
		// {visible_text} placeholder, and checkIsFalseForOtherText expects that comparison to need
		// the whole text.
		Assertions.assertTrue(welroto.check("Get In Touch", "{visible_text} = Get In Touch"));

		welroto.type("Your name", "Alex");
		welroto.type("Your email address", "alex.test@mail.example");
		welroto.type("Your subject of this message", "Contact me");
		welroto.type("Write us something", "Please contact me");
		
		welroto.click("Send Message");

		Assertions.assertTrue(welroto.check("we will contact you shortly", "{visible_text} = we will contact you shortly"));
		
		webDriver.quit();
	}
	

	@Test 
	void test1b() {
        System.setProperty("webdriver.chrome.driver", new File("bin/drivers/chromedriver.exe").getAbsolutePath());
		WebDriver webDriver = new ChromeDriver();
		webDriver.get(url);

		// The 30-second timeout bounds every wait.until below; a condition still false after it
		// throws TimeoutException, which the catch turns into a test failure.
		WebDriverWait wait = new WebDriverWait(webDriver, Duration.ofSeconds(30));
		wait.until(ExpectedConditions.urlContains(url));
		
		WebElement webElement;
		
		try {
			// selenium web test
			Thread.sleep(1000);
			// A one-second pause runs before the first wait; an InterruptedException from it is
			// also caught below and reported as a failure.
			webElement = wait.until(ExpectedConditions.visibilityOfElementLocated(By.linkText("Contact")));
			webElement.click();
			
			webElement = wait.until(ExpectedConditions.visibilityOfElementLocated(By.tagName("H1")));
			Assertions.assertTrue(webElement.getText().contains("Get In Touch"));
			
			webElement = wait.until(ExpectedConditions.visibilityOfElementLocated(By.id("name")));
			webElement.sendKeys("Alex");
			
			webElement = wait.until(ExpectedConditions.visibilityOfElementLocated(By.id("email")));
			webElement.sendKeys("alex.test@mail.example");
			
			webElement = wait.until(ExpectedConditions.visibilityOfElementLocated(By.id("subject")));
			webElement.sendKeys("Contact me");
			
			webElement = wait.until(ExpectedConditions.visibilityOfElementLocated(By.linkText("Send Message")));
			webElement.click();
			
			// H1 is looked up again after the click, so the heading of the page reached by sending
			// is read rather than the earlier element.
			webElement = wait.until(ExpectedConditions.visibilityOfElementLocated(By.tagName("H1")));
			Assertions.assertTrue(webElement.getText().contains("we will contact you shortly"));
		} catch (Exception ex) {
			// Any exception, a timeout included, fails the test with that exception as its cause,
			// and webDriver.quit below is then not reached.
			Assertions.fail(ex);
		}
		
		webDriver.quit();
	}
	
	

	@Test 
	void test1c() {
        System.setProperty("webdriver.chrome.driver", new File("bin/drivers/chromedriver.exe").getAbsolutePath());
		WebDriver webDriver = new ChromeDriver();
		webDriver.get(url);

		// This test has no explicit waits: each two-second pause gives the page time to load
		// before findElement, which otherwise throws if the element is not yet present.
		sleep();
		webDriver.findElement(By.linkText("Contact")).click();
		sleep();
		String text = webDriver.findElement(By.tagName("H1")).getText();
		Assertions.assertTrue(text.contains("Get In Touch"));
		
		sleep();
		webDriver.findElement(By.id("name")).sendKeys("Alex");
		webDriver.findElement(By.id("email")).sendKeys("alex.test@mail.example");
		webDriver.findElement(By.id("subject")).sendKeys("Contact me");
		webDriver.findElement(By.linkText("Send Message")).click();
		sleep();
		text = webDriver.findElement(By.tagName("H1")).getText();
		Assertions.assertTrue(text.contains("we will contact you shortly"));
		
		webDriver.quit();
	}
	
	
	
	@Test 
	void test2() {
        System.setProperty("webdriver.chrome.driver", new File("bin/drivers/chromedriver.exe").getAbsolutePath());
		WebDriver webDriver = new ChromeDriver();
		webDriver.get(System.getProperty("tesla.url", "https://www.tesla.com/"));
		
        Welroto welroto = new Welroto(webDriver, "locators");
		welroto.manageCookies("Tesla", webDriver);

		welroto.click("Model Y");
		welroto.click("Order Now");
		welroto.click("English");
		welroto.click("Model Y Performance");
		welroto.click("Deep Blue Metallic");
		// Keeps the browser open for two seconds after the last click before quitting; this test
		// makes no assertion.
		sleep(2000);
		
		webDriver.quit();
	}


	@Test 
	void test3() {
        System.setProperty("webdriver.chrome.driver", new File("bin/drivers/chromedriver.exe").getAbsolutePath());
		WebDriver webDriver = new ChromeDriver();
		webDriver.get(System.getProperty("arbetsformedlingen.url", "https://arbetsformedlingen.se/"));

        Welroto welroto = new Welroto(webDriver, "locators");

		// Welroto web test
		welroto.click("Sök jobb i platsbanken");
		welroto.enter("Sök på ett eller flera ord", "jobb");
		Assertions.assertTrue(welroto.check("Sortera efter relevans", "{visible_text} = Sortera efter relevans"));

		welroto.click("Meny");
		welroto.click("Start");
		welroto.click("För arbetsgivare");

		Assertions.assertTrue(welroto.check("Välkommen arbetsgivare", "{visible_text} = Välkommen arbetsgivare"));
		
		webDriver.quit();
	}

	
	@Test 
	void test4() {
        System.setProperty("webdriver.chrome.driver", new File("bin/drivers/chromedriver.exe").getAbsolutePath());
		WebDriver webDriver = new ChromeDriver();
		webDriver.get(System.getProperty("skatteverket.url", "https://www.skatteverket.se/"));

        // This test loads a different locator set from the other Welroto tests.
        Welroto welroto = new Welroto(webDriver, "locators_skatteverket");

		// Welroto web test
		welroto.click("Deklaration");
		
		welroto.click("Så här deklarerar du");
		// The step name leaves out the question mark that ends the expected text, so a step name
		// and its compared text need not be equal.
		Assertions.assertTrue(welroto.check("På vilket sätt kan du deklarera", "{visible_text} = På vilket sätt kan du deklarera?"));

		welroto.click("Du som ska göra ändringar, till exempel lämna en bilaga");
		welroto.click("Dölj text");
		
		welroto.click("Betala kvarskatt");
		Assertions.assertTrue(welroto.check("Du kan betala kvarskatten tidigare", "{visible_text} = Du kan betala kvarskatten tidigare"));

		welroto.enter("Sök", "Kvarskatt");
		Assertions.assertTrue(welroto.check("Undvik kvarskatt", "{visible_text} = Undvik kvarskatt"));
		
		webDriver.quit();
	}
	
	
	@Test 
	void checkIsFalseForOtherText() {
		System.setProperty("webdriver.chrome.driver", new File("bin/drivers/chromedriver.exe").getAbsolutePath());
		WebDriver webDriver = new ChromeDriver();
		webDriver.get(url);

		Welroto welroto = new Welroto(webDriver, "locators");
		// After this click the heading reads "Get In Touch", so the condition below differs from
		// it only by the missing final word.
		welroto.click("Contact");
		// Only the exact text holds, not a part of it.
		Assertions.assertFalse(welroto.check("Get In Touch", "{visible_text} = Get In"));
		
		webDriver.quit();
	}
	
	
	/**
	 * Fixed two-second pause used between the steps of test1c.
	 */
	void sleep() {
		sleep(2000);
	}
	
	
	/**
	 * Blocks the calling thread for the given number of milliseconds; an InterruptedException ends
	 * the pause early and is ignored, so the test goes on.
	 */
	void sleep(int milliseconds) {
		try {
			Thread.sleep(milliseconds);
		} catch (InterruptedException e) {
		}
	}
	
}
