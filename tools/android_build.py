#!/usr/bin/env python3
"""The Android part of the Maven build, run by exec-maven-plugin in generate-sources.

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars/{main,test}: its classes.jar
   and libs/*.jar go into target/classes (test-only AARs into target/test-classes), its res/ is
   copied with the few rewrites that Debian's aapt v1 needs.
2. Builds target/framework-extra.apk: the android.R entries of android-all 35 that API 29's
   framework-res.apk lacks, with their real ids, so that aapt can resolve them.
3. Runs aapt: com.renvovel.R, target/R.txt and the resources apk (app res, library res, assets).
4. Writes the R class of each library package from the library's R.txt with the app's ids (and
   com.facebook.R, which the code names, with the whole table).
5. Writes com/android/tools/test_config.properties for Robolectric.

Usage: android_build.py TARGET_DIR FRAMEWORK_RES_APK ANDROID_ALL_JAR
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET, FRAMEWORK, ANDROID_ALL = (os.path.abspath(a) for a in sys.argv[1:4])
BASE = os.path.dirname(TARGET)
APP_PACKAGE = 'com.renvovel'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src/main/res')
ASSETS = os.path.join(BASE, 'src/main/assets')
AAR_DIR = os.path.join(TARGET, 'aar')
GEN = os.path.join(TARGET, 'generated-sources/r')


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]) + ' ...')
    return r.stdout


def extract_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith('/') or n == 'META-INF/MANIFEST.MF':
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))


def unpack(scope):
    """Returns [(name, unpacked dir)] of the AARs of this scope."""
    src = os.path.join(TARGET, 'aars', scope)
    dest = os.path.join(TARGET, 'classes' if scope == 'main' else 'test-classes')
    out = []
    main = set(os.listdir(os.path.join(TARGET, 'aars/main'))) if scope == 'test' else set()
    for aar in sorted(os.listdir(src) if os.path.isdir(src) else []):
        if not aar.endswith('.aar') or aar in main:
            continue
        name = aar[:-4]
        d = os.path.join(AAR_DIR, name)
        stamp = os.path.join(d, '.done-' + scope)
        if not os.path.exists(stamp):
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d)
            with zipfile.ZipFile(os.path.join(src, aar)) as z:
                for n in z.namelist():
                    if n.endswith('.jar') and (n == 'classes.jar' or n.startswith('libs/')):
                        extract_jar(z.read(n), dest)
                    elif n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml'):
                        if n.endswith('/'):
                            continue
                        p = os.path.join(d, n)
                        os.makedirs(os.path.dirname(p), exist_ok=True)
                        with open(p, 'wb') as f:
                            f.write(z.read(n))
            if os.path.isdir(os.path.join(d, 'res')):
                fix_res(os.path.join(d, 'res'))
            open(stamp, 'w').close()
        out.append((name, d))
    return out


def fix_res(res):
    """Rewrites of newer resource syntax that aapt v1 rejects."""
    macros = {}
    files = []
    for root, _, names in os.walk(res):
        for n in names:
            if n.endswith('.xml'):
                files.append(os.path.join(root, n))
    for p in files:
        t = open(p, encoding='utf-8').read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
            macros[m.group(1)] = m.group(2).strip()
    for p in files:
        t = open(p, encoding='utf-8').read()
        o = t
        folder = os.path.basename(os.path.dirname(p))
        if macros:
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
            for _ in range(3):
                t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if folder.startswith('values'):
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', t)

            def styleable(m):
                seen = set()
                body = []
                for line in re.findall(r'<attr\b[^>]*/>|<attr\b.*?</attr>|<!--.*?-->|\s+', m.group(2), re.S):
                    nm = re.match(r'<attr\b[^>]*?\sname="([^"]+)"', line)
                    if nm:
                        if nm.group(1) in seen:
                            continue
                        seen.add(nm.group(1))
                        if nm.group(1).startswith('android:'):
                            line = re.sub(r'\s+format="[^"]*"', '', line)
                    body.append(line)
                return m.group(1) + ''.join(body) + m.group(3)
            t = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, t, flags=re.S)
        else:
            t = t.replace('"@id/', '"@+id/')
        if t != o:
            open(p, 'w', encoding='utf-8').write(t)


def framework_extra():
    """A second framework package with the android.R entries newer than API 29."""
    apk = os.path.join(TARGET, 'framework-extra.apk')
    if os.path.exists(apk):
        return apk
    have = set()
    for line in run(['aapt', 'dump', 'resources', FRAMEWORK]).splitlines():
        m = re.match(r'\s*spec resource 0x[0-9a-f]+ android:([a-z-]+)/([^:]+):', line)
        if m:
            have.add((m.group(1), m.group(2)))
    with zipfile.ZipFile(ANDROID_ALL) as z:
        inner = sorted(n[:-6] for n in z.namelist() if re.match(r'android/R\$[a-z]+\.class$', n))
    out = run(['javap', '-constants', '-cp', ANDROID_ALL] + [c.replace('/', '.') for c in inner])
    public, values = [], []
    rtype = None
    for line in out.splitlines():
        m = re.match(r'public final class android\.R\$([a-z]+)', line)
        if m:
            rtype = m.group(1)
            continue
        m = re.match(r'\s*public static final int ([A-Za-z0-9_]+) = (-?\d+);', line)
        if not m or rtype in ('styleable',):
            continue
        name, rid = m.group(1), int(m.group(2)) & 0xffffffff
        if (rtype, name) in have or (rtype, name.replace('_', '.')) in have:
            continue
        if rtype == 'style':
            name = name.replace('_', '.')
        defs = {
            'attr': '<attr name="%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>',
            'color': '<color name="%s">#ff000000</color>',
            'dimen': '<dimen name="%s">0dp</dimen>',
            'string': '<string name="%s">""</string>',
            'style': '<style name="%s"/>',
            'id': '<item type="id" name="%s"/>',
            'integer': '<integer name="%s">0</integer>',
            'bool': '<bool name="%s">false</bool>',
            'drawable': '<drawable name="%s">#00000000</drawable>',
        }
        if rtype not in defs:
            continue
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (rtype, name, rid))
        values.append(defs[rtype] % name)
    d = os.path.join(TARGET, 'framework-extra')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res/values'))
    with open(os.path.join(d, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(d, 'res/values/public.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    with open(os.path.join(d, 'res/values/values.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(values) + '\n</resources>\n')
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'),
         '-S', os.path.join(d, 'res'), '-F', apk])
    return apk


def read_symbols(path):
    """R.txt lines: {(kind, type, name): value}."""
    syms = {}
    for line in open(path):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            syms[(parts[0], parts[1], parts[2])] = parts[3]
    return syms


def write_r(package, keys, table):
    by_type = {}
    for key in keys:
        if key in table:
            by_type.setdefault(key[1], []).append((key, table[key]))
    lines = ['/* Written by tools/android_build.py from the resource table. */',
             'package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        for (kind, _, name), value in sorted(by_type[rtype], key=lambda e: e[0][2]):
            if kind == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(GEN, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    libs = unpack('main')
    unpack('test')
    extra = framework_extra()
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-I', extra, '-J', GEN,
           '--output-text-symbols', TARGET, '-F', os.path.join(TARGET, 'resources.ap_')]
    if os.path.isdir(APP_RES):
        cmd += ['-S', APP_RES]
    for _, d in libs:
        if os.path.isdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    run(cmd)
    table = read_symbols(os.path.join(TARGET, 'R.txt'))
    packages = {}
    for _, d in libs:
        rtxt = os.path.join(d, 'R.txt')
        if not os.path.exists(rtxt):
            continue
        m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read())
        if m and m.group(1) != APP_PACKAGE:
            packages.setdefault(m.group(1), set()).update(read_symbols(rtxt).keys())
    packages['com.facebook'] = set(table)
    for package, keys in packages.items():
        write_r(package, keys, table)
    cfg = os.path.join(TARGET, 'test-classes/com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, os.path.join(TARGET, 'resources.ap_'), APP_PACKAGE))


main()
